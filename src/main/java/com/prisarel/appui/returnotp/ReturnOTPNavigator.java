/*
 * Navigator for the OTP screen that registers no listeners and ignores every event it receives.
 * Its data type is Void, so the activity builds it with null as the second argument.
 */
package com.prisarel.appui.returnotp;

import com.daldelia.arvind.activity.AtomicActivity;
import com.daldelia.arvind.events.Event;
import com.daldelia.arvind.events.navigators.Navigator;

public class ReturnOTPNavigator extends Navigator<AtomicActivity, Void> {


    public ReturnOTPNavigator(AtomicActivity atomicActivity, Void aVoid) {
        super(atomicActivity, aVoid);
    }

    @Override
    public void addEventListeners() {

    }

    @Override
    public void removeEventListeners() {

    }

    @Override
    public void onEvent(Event event) {

    }
}
