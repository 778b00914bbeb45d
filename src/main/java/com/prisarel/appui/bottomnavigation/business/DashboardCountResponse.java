/*
 * Response model whose payload maps string keys to integer dashboard counts.
 */
package com.prisarel.appui.bottomnavigation.business;

import com.daldelia.arvind.business.models.BaseResponseModel;

import java.util.HashMap;

public class DashboardCountResponse extends BaseResponseModel<HashMap<String, Integer>> {
}
