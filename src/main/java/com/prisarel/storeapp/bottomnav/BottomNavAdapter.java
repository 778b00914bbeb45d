package com.prisarel.storeapp.bottomnav;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.prisarel.appui.bottomnavigation.BottomNavTabAdapter;
import com.prisarel.appui.bottomnavigation.transform.BottomNavItemTransform;
import com.daldelia.arvind.logging.AppLogger;

import java.util.List;

class BottomNavAdapter extends BottomNavTabAdapter {
  FragmentManager manager;

  public BottomNavAdapter(FragmentManager fm, List<BottomNavItemTransform> data) {
    super(fm, data);
    this.manager = fm;
  }

  @Override
  public Fragment getItem(int i) {
    // A module value is treated as a fully qualified Fragment class name and instantiated through
    // its no-argument constructor; if that fails, null is returned. A module that names no class
    // in the app gets an empty page.
    if (getmList().get(i).getModule() != null) {
      Fragment componentFragment = null;
      try {
        Class componentClass = getClassForName(getmList().get(i).getModule());
        if (componentClass != null) {
          componentFragment = (Fragment) componentClass.newInstance();
        } else {
          componentFragment = new Fragment();
        }
      } catch (IllegalAccessException e) {
        e.printStackTrace();
      } catch (InstantiationException e) {
        e.printStackTrace();
      }

      return componentFragment;
    }
    return super.getItem(i);
  }

  /**
   * Logs the error and returns null when no class has that name.
   */
  protected Class getClassForName(String className) {
    Class myClass = null;

    try {
      myClass = Class.forName(className);
    } catch (ClassNotFoundException e) {
      AppLogger.error("ClassNotFoundException", e.getMessage());
    }

    return myClass;
  }
}
