/*
 * Keeps OTP sessions in the state array "otpSessions". Generate adds a session with a random
 * six-digit code. Resend replaces the code and resets the attempts, for up to MAX_SENDS sends.
 * Validate marks the session verified unless MAX_ATTEMPTS wrong codes have been entered.
 * Orders.place calls consumeVerified when an order pays with loyalty; it marks the newest
 * verified, unused session of that number as used, so each verification pays for only one order.
 */
package com.prisarel.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;

import static com.prisarel.stubserver.Catalogue.integer;
import static com.prisarel.stubserver.Catalogue.str;

/**
 * Stand-in backend: one-time passwords sent to a customer's phone (state "otpSessions": the
 * session, the number, the code the SMS would carry, attempts and sends). A verified session is
 * what lets a payment use the customer's loyalty points.
 */
final class OtpRoutes {

    static final int MAX_ATTEMPTS = 3;
    static final int MAX_SENDS = 3;
    private static final SecureRandom RANDOM = new SecureRandom();

    private OtpRoutes() {
    }

    static void register(StubServer s) {
        s.route("POST", "otp/generateOtp/v1/flash", r -> {
            JsonObject body = r.json();
            String mobile = str(body, "mobileNumber");
            if (mobile == null || !mobile.matches("[6-9][0-9]{9}")) {
                throw sendError("Enter a valid 10 digit mobile number");
            }
            JsonObject session = new JsonObject();
            session.addProperty("sessionID", "OTP" + (s.array("otpSessions").size() + 1) + "-" + Integer.toHexString(RANDOM.nextInt()));
            session.addProperty("mobileNumber", mobile);
            session.addProperty("countryCallingCode", str(body, "countryCallingCode"));
            session.addProperty("code", code());
            session.addProperty("attempts", 0);
            session.addProperty("sends", 1);
            session.addProperty("verified", false);
            s.array("otpSessions").add(session);
            JsonObject entry = new JsonObject();
            entry.addProperty("sessionID", str(session, "sessionID"));
            JsonArray data = new JsonArray();
            data.add(entry);
            return s.ok(data);
        });

        s.route("POST", "otp/resendOtp/v1/flash", r -> {
            JsonObject body = r.json();
            JsonObject session = s.find("otpSessions", "sessionID", str(body, "sessionID"));
            if (session == null || !str(session, "mobileNumber").equals(str(body, "mobileNumber"))) {
                throw sendError("This OTP request has expired, ask for a new one");
            }
            if (integer(session, "sends", 0) >= MAX_SENDS) {
                throw sendError("The OTP was sent " + MAX_SENDS + " times already");
            }
            session.addProperty("sends", integer(session, "sends", 0) + 1);
            session.addProperty("code", code());
            session.addProperty("attempts", 0);
            JsonObject entry = new JsonObject();
            entry.addProperty("sessionID", str(session, "sessionID"));
            JsonArray data = new JsonArray();
            data.add(entry);
            return s.ok(data);
        });

        s.route("POST", "otp/validateOtp/v1/flash", r -> {
            JsonObject body = r.json();
            JsonObject session = s.find("otpSessions", "sessionID", str(body, "sessionID"));
            if (session == null || !str(session, "mobileNumber").equals(str(body, "mobileNumber"))) {
                throw invalid("This OTP request has expired, ask for a new one");
            }
            if (integer(session, "attempts", 0) >= MAX_ATTEMPTS) {
                throw invalid("Too many wrong attempts, resend the OTP");
            }
            if (!str(session, "code").equals(str(body, "passPhrase"))) {
                session.addProperty("attempts", integer(session, "attempts", 0) + 1);
                throw invalid("Invalid OTP");
            }
            session.addProperty("verified", true);
            JsonObject data = new JsonObject();
            data.addProperty("data", true);
            return s.ok(data);
        });
    }

    private static String code() {
        return String.format("%06d", RANDOM.nextInt(1_000_000));
    }

    /** Generate and resend errors: data.message.detail. */
    private static StubServer.HttpError sendError(String detail) {
        JsonObject message = new JsonObject();
        message.addProperty("detail", detail);
        JsonObject data = new JsonObject();
        data.add("message", message);
        data.addProperty("statusCode", 400);
        JsonObject body = new JsonObject();
        body.add("data", data);
        return new StubServer.HttpError(400, detail, body);
    }

    /** Validation errors: data.message as text. */
    private static StubServer.HttpError invalid(String message) {
        JsonObject data = new JsonObject();
        data.addProperty("message", message);
        data.addProperty("statusCode", 400);
        JsonObject body = new JsonObject();
        body.add("data", data);
        return new StubServer.HttpError(400, message, body);
    }

    /** Uses up the number's latest verified session; false when there is none. */
    static boolean consumeVerified(StubServer s, String mobile) {
        JsonArray sessions = s.array("otpSessions");
        for (int i = sessions.size() - 1; i >= 0; i--) {
            JsonElement e = sessions.get(i);
            JsonObject session = e.getAsJsonObject();
            if (mobile.equals(str(session, "mobileNumber")) && Catalogue.bool(session, "verified") && !Catalogue.bool(session, "used")) {
                session.addProperty("used", true);
                return true;
            }
        }
        return false;
    }
}
