/*
 * Event keys for agent login screens; each string equals its constant's name.
 */
package com.prisarel.appui.agentlogin.common;

public class AgentConstants {
    public static final String CONTACT_CLICK_EVENT = "CONTACT_CLICK_EVENT";
    public static final String PRIVACY_POLICY_CLICK = "PRIVACY_POLICY_CLICK";
    public static final String AGENT_LOGIN_SUCCESS_EVENT = "AGENT_LOGIN_SUCCESS_EVENT";
}
