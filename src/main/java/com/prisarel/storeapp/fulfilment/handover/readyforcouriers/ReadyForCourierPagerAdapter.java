package com.prisarel.storeapp.fulfilment.handover.readyforcouriers;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.prisarel.storeapp.R;
import com.prisarel.storeapp.fulfilment.handover.courierlist.ReadyForCourierFragment;
import com.prisarel.storeapp.fulfilment.handover.manifest.manifestlist.ManifestListFragment;
import com.daldelia.arvind.CoreLib;

/**
 * Two fixed tabs: couriers at position 0 and manifests at position 1.
 */
public class ReadyForCourierPagerAdapter extends FragmentPagerAdapter {

    /**
     * Created once with the adapter, and getItem returns these same instances on every call.
     * instantiateItem replaces them with the instances actually attached, which may be restored
     * ones. The master fragment's page listener relies on that when it casts and notifies them.
     */
    ReadyForCourierFragment readyForCourierFragment = new ReadyForCourierFragment();
    ManifestListFragment manifestFragment = new ManifestListFragment();

    public ReadyForCourierPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return readyForCourierFragment;
            case 1:
                return manifestFragment;
            default:
                // Positions outside 0 and 1 yield null.
                return null;
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Object item = super.instantiateItem(container, position);
        if (position == 0) {
            readyForCourierFragment = (ReadyForCourierFragment) item;
        } else if (position == 1) {
            manifestFragment = (ManifestListFragment) item;
        }
        return item;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return CoreLib.getAppContext().getString(R.string.tab_couriers_title);
            // Any position other than 0 falls through to the manifest title.
            default:
            case 1:
                return CoreLib.getAppContext().getString(R.string.tab_manifest_title);
        }
    }

    @Override
    public int getCount() {
        return 2;
    }
}
