package com.prisarel.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.Random;

/**
 * Stand-in backend: support for the store staff (the contact form, the FAQ, the training videos)
 * and the couriers' return OTPs of the agent's store, one per courier, renewed on request.
 */
final class SupportRoutes {

    static final DateTimeFormatter UTC = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'").withZone(ZoneOffset.UTC);
    private static final Random OTPS = new Random();

    private SupportRoutes() {
    }

    static void register(StubServer s) {
        // The login screen offers the form too, so the agent is recorded only when one is logged in.
        s.openRoute("POST", "contactus", r -> {
            JsonObject body = r.json();
            String subject = AccountRoutes.text(body, "subject").trim();
            String message = AccountRoutes.text(body, "message").trim();
            String phone = AccountRoutes.text(body, "phone").trim();
            String email = AccountRoutes.text(body, "email").trim();
            if (subject.isEmpty() || message.isEmpty()) {
                throw new StubServer.HttpError(422, "A subject and a message are required");
            }
            if (phone.isEmpty() && email.isEmpty()) {
                throw new StubServer.HttpError(422, "A phone number or an email is required to reply");
            }
            JsonArray requests = s.array("contactRequests");
            JsonObject request = body.deepCopy();
            request.addProperty("ticketId", String.format("TKT%04d", requests.size() + 1));
            request.addProperty("username", r.agent == null ? null : r.agent.get("username").getAsString());
            request.addProperty("receivedAt", UTC.format(Instant.now()));
            requests.add(request);
            JsonObject answer = new JsonObject();
            answer.addProperty("status", "success");
            answer.add("ticketId", request.get("ticketId"));
            return answer;
        });

        s.openRoute("GET", "faq", r -> s.ok(s.array("faq").deepCopy()));

        // Tablets get the wide header picture.
        s.route("GET", "trainingVideos", r -> {
            JsonObject videos = s.state.getAsJsonObject("trainingVideos");
            boolean tablet = Boolean.parseBoolean(r.headers.getOrDefault("istablet", "false"));
            JsonObject data = new JsonObject();
            data.add("headerImage", videos.getAsJsonObject("headerImage").get(tablet ? "tablet" : "phone"));
            data.add("videos", videos.getAsJsonArray("videos").deepCopy());
            return s.ok(data);
        });

        s.route("GET", "marketplace/otp/namo/api/otp/generate/all-sources", r -> {
            String fcId = ownStore(r);
            JsonArray data = new JsonArray();
            for (JsonElement source : s.array("returnOtpSources")) {
                data.add(otpItem(s, fcId, source.getAsString()));
            }
            return s.ok(data);
        });

        // A fresh OTP for the courier named in X-Source, replacing the one it had.
        s.route("GET", "marketplace/otp/namo/api/otp/generate", r -> {
            String fcId = ownStore(r);
            String source = r.headers.getOrDefault("x-source", "");
            boolean known = false;
            for (JsonElement e : s.array("returnOtpSources")) {
                known |= e.getAsString().equals(source);
            }
            if (!known) {
                throw new StubServer.HttpError(404, source + " is not a courier of this store");
            }
            JsonObject otp = current(s, fcId, source);
            if (otp == null) {
                otp = new JsonObject();
                otp.addProperty("fcId", fcId);
                otp.addProperty("source", source);
                s.array("returnOtps").add(otp);
            }
            otp.addProperty("otp", String.format("%06d", OTPS.nextInt(1_000_000)));
            otp.remove("generatedDaysAgo");
            otp.addProperty("generatedAt", UTC.format(Instant.now()));
            return s.ok(otpItem(s, fcId, source));
        });
    }

    /** The fcId asked for, which must be the agent's own store. */
    private static String ownStore(StubServer.Request r) throws StubServer.HttpError {
        String fcId = r.query.getOrDefault("fcId", "");
        if (!fcId.equals(r.agent().get("fcId").getAsString())) {
            throw new StubServer.HttpError(403, "The OTPs of store " + fcId + " are not yours to see");
        }
        return fcId;
    }

    private static JsonObject current(StubServer s, String fcId, String source) {
        for (JsonElement e : s.array("returnOtps")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("fcId").getAsString().equals(fcId) && o.get("source").getAsString().equals(source)) {
                return o;
            }
        }
        return null;
    }

    /** The courier's OTP as the app reads it; pickups are allowed from its day for two days. */
    private static JsonObject otpItem(StubServer s, String fcId, String source) {
        JsonObject item = new JsonObject();
        item.addProperty("source", source);
        JsonObject otp = current(s, fcId, source);
        if (otp == null) {
            item.addProperty("otpFound", false);
            item.addProperty("errorMessage", "No OTP has been generated for " + source + " yet");
            return item;
        }
        Instant at = otp.has("generatedAt") ? Instant.from(UTC.parse(otp.get("generatedAt").getAsString()))
                : Instant.now().minus(otp.get("generatedDaysAgo").getAsInt(), ChronoUnit.DAYS);
        LocalDate day = at.atZone(ZoneOffset.UTC).toLocalDate();
        item.addProperty("otpFound", true);
        item.add("otp", otp.get("otp"));
        item.addProperty("lastModifiedDate", UTC.format(at));
        item.addProperty("pickUpAfterDate", day.toString());
        item.addProperty("pickUpBeforeDate", day.plusDays(2).toString());
        return item;
    }
}
