/*
 * Builds the item list for the training videos screen from a response payload. Every video becomes
 * a VideosTransform through VideoMapper, and the header image becomes a HeaderTransform placed in
 * front of them; reverse mapping always throws.
 */
package com.prisarel.appui.trainingvideos.business.mapper;

import com.prisarel.appui.trainingvideos.business.model.TrainingVideosResponse;
import com.prisarel.appui.trainingvideos.business.transform.ResultTransform;
import com.daldelia.arvind.business.data.Mapper;

import java.util.ArrayList;

public class MainMapper extends Mapper<TrainingVideosResponse.Data, ResultTransform> {
    /**
     * Kept for the life of this mapper, so VideoMapper's running index carries on across repeated
     * map calls instead of restarting at zero.
     */
    final VideoMapper videoMapper = new VideoMapper();
    final HeaderMapper headerMapper = new HeaderMapper();

    @Override
    public ResultTransform map(TrainingVideosResponse.Data from) {
        ResultTransform result = new ResultTransform();
        result.setiViewTypes(new ArrayList<>());
        result.getiViewTypes().addAll(videoMapper.map(from.videos));
        // Inserted at position 0 after the videos are added, so the header comes first and the
        // videos follow in response order; for example, three videos give four items with the
        // header at index 0.
        result.getiViewTypes().add(0, headerMapper.map(from.headerImage));
        return result;
    }

    @Override
    public TrainingVideosResponse.Data reverseMap(ResultTransform to) {
        throw new UnsupportedOperationException();
    }
}
