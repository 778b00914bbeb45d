/*
 * Parameter keys and fallback values for RemoteConfigManager: config key names, placeholder
 * strings that trigger bundled defaults, and spacing fallbacks.
 */
package com.prisarel.analyticslib.remoteconfig;

public class AnalyticsConstants {

    public static final String CRM_WORKING_HOURS = "crm_working_hours";
    public static final String CRM_WORKING_DAYS = "crm_working_days";


    public static final String DAYS = "DAYS";
    public static final String TIME = "TIME";

    public static final int PADDING_CONFIG_ONE = 24;
    public static final int PADDING_CONFIG_TWO = 40;
    
}
