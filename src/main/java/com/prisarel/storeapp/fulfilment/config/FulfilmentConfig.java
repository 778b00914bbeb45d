/*
 * Server model for fulfilment config as filled by Gson, with packaging options keyed by string and
 * several reason lists. Under Gson's default naming the field names are the JSON keys, so
 * packageOptions and rejectResons must keep these exact spellings. The getters expose them under
 * different names, and posstatus has no getter.
 */
package com.prisarel.storeapp.fulfilment.config;

import java.util.HashMap;
import java.util.List;

public class FulfilmentConfig {

    private boolean posstatus;

    private HashMap<String, List<PackagingRejectVO>> packageOptions;
    private List<PackagingRejectVO> rejectResons;
    private List<PackagingRejectVO> returnRejectReasons;
    private List<PackagingRejectVO> returnAcceptReasons;
    private List<PackagingRejectVO> rtoRejectReasons;

    public HashMap<String, List<PackagingRejectVO>>  getPackagingOptions () {
       return packageOptions;
    }
    public List<PackagingRejectVO> getRejectReasons () {
        return rejectResons;
    }

    public List<PackagingRejectVO> getReturnRejectReasons() {
        return returnRejectReasons;
    }

    public List<PackagingRejectVO> getReturnAcceptReasons() {
        return returnAcceptReasons;
    }

    public List<PackagingRejectVO> getRtoRejectReasons() {
        return rtoRejectReasons;
    }
}
