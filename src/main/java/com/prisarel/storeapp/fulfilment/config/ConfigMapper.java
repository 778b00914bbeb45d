/*
 * Converts the server's FulfilmentConfig into ConfigTransform by turning each reason or packaging
 * option into a ChipTransform marked available. A chip's label is displayName when present,
 * otherwise name, trimmed. Source lists that are null leave the matching target field null. Only
 * the forward direction is supported.
 */
package com.prisarel.storeapp.fulfilment.config;

import com.prisarel.appui.dialog.bottomselectiondialog.ChipTransform;
import com.daldelia.arvind.business.data.Mapper;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ConfigMapper extends Mapper<FulfilmentConfig, ConfigTransform> {
    @Override
    public ConfigTransform map(FulfilmentConfig toTypeVO) {
        ConfigTransform transform = new ConfigTransform();
        // askPOS is always set to true here; the source config's posstatus is not read.
        transform.setAskPOS(true);

        if(toTypeVO.getPackagingOptions() != null) {
            transform.setPackagingOption(getChipTransforms(toTypeVO.getPackagingOptions()));
        } else {
            // Without packaging options, the whole config is logged to Crashlytics as JSON, and
            // packagingOption stays null so hasPackageOption() reports false.
            FirebaseCrashlytics.getInstance().log(new Gson().toJson(toTypeVO));
        }

        if(toTypeVO.getRejectReasons() != null) {
            transform.setRejectReason(getChipTransforms(toTypeVO.getRejectReasons()));
        }
        if(toTypeVO.getReturnRejectReasons() != null) {
            transform.setReturnRejectReasons(getChipTransforms(toTypeVO.getReturnRejectReasons()));
        }
        if(toTypeVO.getReturnAcceptReasons() != null) {
            transform.setReturnAcceptReasons(getChipTransforms(toTypeVO.getReturnAcceptReasons()));
        }
        if(toTypeVO.getRtoRejectReasons() != null) {
            transform.setRtoRejectReasons(getChipTransforms(toTypeVO.getRtoRejectReasons()));
        }

        return transform;
    }

    private List<ChipTransform> getChipTransforms(List<PackagingRejectVO> rejectReasons) {

        List<ChipTransform> chipTransforms = new ArrayList<>();

        for(PackagingRejectVO reason : rejectReasons ) {
            // Example: displayName null and name " Box " give the label "Box". If both are null,
            // trim throws, so at least one must be set.
            String name = reason.displayName == null ? reason.name : reason.displayName;
            name = name.trim();
            ChipTransform chipTransform = new ChipTransform(name,reason.id);
            chipTransform.setAvailable(true);
            chipTransforms.add(chipTransform);
        }

        return chipTransforms;
    }

    /**
     * Overload for the packaging map. Each key is kept as is and gets its own chip list built the
     * same way as the list overload; a key whose list is null makes the inner loop throw.
     */
    private HashMap<String, List<ChipTransform>> getChipTransforms(HashMap<String, List<PackagingRejectVO>> packagingOptions) {

        HashMap<String, List<ChipTransform>> transform  = new HashMap<String, List<ChipTransform> >();
        for(String item : packagingOptions.keySet()) {
            List<ChipTransform> chipTransforms = new ArrayList<>();
            for(PackagingRejectVO vo: packagingOptions.get(item)) {
                String name = vo.displayName == null ? vo.name : vo.displayName;
                name = name.trim();
                ChipTransform chipTransform = new ChipTransform(name,vo.id);
                chipTransform.setAvailable(true);
                chipTransforms.add(chipTransform);
            }
            transform.put(item,chipTransforms);
        }

        return transform;
    }

    @Override
    public FulfilmentConfig reverseMap(ConfigTransform fromTypeVO) {
        // Any caller that needs a FulfilmentConfig back from a transform gets an exception.
        throw new UnsupportedOperationException();
    }


}
