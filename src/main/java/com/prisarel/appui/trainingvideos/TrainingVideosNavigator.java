/*
 * Turns video click events into launches of the in-app YouTube player. It registers for the click
 * event name on the core dispatcher. On each such event it reads the URL from the event extras,
 * extracts the video id and starts the player activity from the hosting activity.
 */
package com.prisarel.appui.trainingvideos;

import android.content.Intent;

import com.prisarel.appui.Utils;
import com.prisarel.appui.video.AppYoutubeActivity;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.activity.AtomicActivity;
import com.daldelia.arvind.events.CoreEvent;
import com.daldelia.arvind.events.Event;
import com.daldelia.arvind.events.navigators.Navigator;

public class TrainingVideosNavigator extends Navigator<AtomicActivity, Void> {

    public TrainingVideosNavigator(AtomicActivity navigator, Void args) {
        super(navigator, args);
    }

    @Override
    public void addEventListeners() {
        CoreLib.getmDispatcher().addEventListener("video_click_event", this);
    }

    @Override
    public void removeEventListeners() {
        // Uses the same event name as registration, so the listener is taken off the list it was
        // added to.
        CoreLib.getmDispatcher().removeEventListener("video_click_event", this);
    }

    @Override
    public void onEvent(Event event) {
        if (event.getType().equals("video_click_event")) {
            openYouTubeVideo(((CoreEvent) event).getmExtra().getString("video_url"));
        }
    }

    public void openYouTubeVideo(String youTubeUrl) {
        Intent intent = new Intent(navigator, AppYoutubeActivity.class);
        intent.putExtra("videoid", Utils.extractYoutubeVideoId(youTubeUrl));
        navigator.startActivity(intent);
    }

}
