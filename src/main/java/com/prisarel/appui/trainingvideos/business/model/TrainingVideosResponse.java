/*
 * Shape of the training videos reply: a payload holding one header image address and a list of
 * videos, each with a title, a description, a video address, an icon and a background image.
 */
package com.prisarel.appui.trainingvideos.business.model;

import com.daldelia.arvind.business.models.BaseResponseModel;

import java.util.List;

public class TrainingVideosResponse extends BaseResponseModel<TrainingVideosResponse.Data> {

    public static class Data {
        public String headerImage;
        public List<Video> videos;
    }

    public static class Video {
        public String title;
        public String description;
        public String video;
        public String icon;
        public String backgroundImage;
    }
}
