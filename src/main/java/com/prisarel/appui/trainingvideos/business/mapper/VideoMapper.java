/*
 * Converts one video entry of the response into a VideosTransform card with type 2 and span 1. The
 * card carries the title as its visible text, the video address for playback and the background
 * image. Each call also stamps a sequence number that VideoView later uses in its click analytics.
 */
package com.prisarel.appui.trainingvideos.business.mapper;

import com.prisarel.appui.Utils;
import com.prisarel.appui.trainingvideos.business.model.TrainingVideosResponse;
import com.prisarel.appui.trainingvideos.business.transform.VideosTransform;
import com.daldelia.arvind.business.data.Mapper;

public class VideoMapper extends Mapper<TrainingVideosResponse.Video, VideosTransform> {
    /**
     * Counts map calls on this instance and is never reset, so a second list mapped by the same
     * instance starts where the first ended; after five videos, the next one gets 5.
     */
    private int videoIndex = 0;

    @Override
    public VideosTransform map(final TrainingVideosResponse.Video from) {
        final VideosTransform videosTransform = new VideosTransform();
        videosTransform.setSpan(1);
        videosTransform.setType(2);
        videosTransform.setIcon(from.icon);
        // The entry's title, not its description field, becomes the card text.
        videosTransform.setDescription(from.title);
        videosTransform.setVideoUrl(from.video);
        videosTransform.setBackgroundImage(from.backgroundImage);
        videosTransform.setPlaceHolderColor(Utils.getColor(index));
        videosTransform.setIndex(videoIndex++);
        return videosTransform;
    }

    @Override
    public TrainingVideosResponse.Video reverseMap(final VideosTransform to) {
        throw new UnsupportedOperationException();
    }
}
