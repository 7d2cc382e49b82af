/*
 * Stand-in part of the dispatch server (see DispatchServer): the in-memory state of the
 * stand-in and its answer to each endpoint the app calls. It is no real dispatch server.
 */
package dispatch;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Function;

/**
 * The stand-in's state (drivers, vehicles, subscriptions, wallets, sessions, OTPs, trips) and
 * its answers. Each answer is the JSON object that the app's callbacks and Gson models read:
 * "success" true (or false with a "message") plus the data, computed from the state and the
 * request's fields. A session token is given at login and checked on every call of a logged-in
 * driver (an unknown token answers HTTP 401, as the server does when a session expires).
 *
 * <p>Trip status codes of the stand-in: 1 requested, 2 accepted, 4 arrived, 5 started,
 * 9 completed, 6 cancelled by the driver, 7 rejected, 8 cancelled by the rider. Trip types (Ride.type, as HomeFragment
 * reads them): 1 normal (and manual), 2 rental, 3 corporate, 4 pool, 5 outstation, 6 booking.
 */
public final class Dispatch {

    /** Told of each ride booked for a driver and of account notices (the socket side delivers them). */
    public interface BookingListener {
        /**
         * Answers the driver app's REST calls from in-memory state built from a JSON seed. handle
         * finds the endpoint among the open and secured handlers and resolves the bearer token to
         * a driver. A pending phone-login token reaches only driver/setnewpassword. A Refusal
         * thrown anywhere in a handler becomes its status with success false. perform runs the
         * same handlers for the socket side without a token. The synchronized rider-side methods
         * (book, cancelByRider, chatFromRider, rateByRider) change the same trips. Bookings and
         * account alerts leave through this listener.
         */
        void onBooked(String driverId, JsonObject request);

        /** Told of an account notice for an online driver: lowBalance or subscriptionExpired. */
        default void onAccountAlert(String driverId, String event) {
        }
    }

    /** One REST call: the endpoint, its fields and the headers the answer depends on. */
    static final class Call {
        final String endpoint;
        final Map<String, String> params;
        final String authorization;
        final String deviceId;
        final String language;
        /** The bytes of the request's file parts, by part name. */
        final Map<String, byte[]> files = new HashMap<>();
        Driver driver;

        Call(String endpoint, Map<String, String> params, String authorization, String deviceId, String language) {
            this.endpoint = endpoint;
            this.params = params;
            this.authorization = authorization;
            this.deviceId = deviceId;
            this.language = language;
        }

        String p(String name) {
            String value = params.get(name);
            return value == null ? "" : value.trim();
        }

        String required(String name) {
            String value = p(name);
            if (value.isEmpty()) {
                throw new Refusal(422, "The field " + name + " is required");
            }
            return value;
        }

        double number(String name, double otherwise) {
            try {
                return p(name).isEmpty() ? otherwise : Double.parseDouble(p(name));
            } catch (NumberFormatException e) {
                throw new Refusal(422, "The field " + name + " is no number");
            }
        }
    }

    /** An HTTP status and its JSON body. */
    public static final class Answer {
        public final int status;
        public final JsonObject body;

        Answer(int status, JsonObject body) {
            this.status = status;
            this.body = body;
        }
    }

    /** A refused call: its HTTP status and message. */
    static final class Refusal extends RuntimeException {
        final int status;

        Refusal(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** A wallet movement; only settled ones ("S") count in the balance. */
    static final class Movement {
        String id;
        double amount;
        String description;
        String status;
        String tripId = "";
        String paymentType;
        long date;
    }

    /** A driver's account as the server keeps it. */
    static final class Driver {
        String id;
        String firstName;
        String lastName;
        String email;
        String dialCode;
        String phoneNo;
        String password;
        String language = "en";
        String image = "";
        String referralCode;
        String vehicleId;
        String address = "";
        String accountName = "";
        String accountNumber = "";
        String bankName = "";
        /** The seed's average rating: the driver's rating while no ride of theirs is rated. */
        double avgRating;
        String subscriptionId;
        long subscriptionStart;
        long subscriptionEnd;
        boolean online;
        long onlineSince;
        /** The spells the driver was online and then went offline, each {from, to} in seconds. */
        final List<long[]> onlineSpells = new ArrayList<>();
        String queueId;
        String serviceType = "";
        String deviceToken = "";
        /** The driver whose referral code this one registered with, and when. */
        String referredBy = "";
        long registeredAt;
        /** How this driver logs in after the phone: "P" password, "O" an OTP each time. */
        String authenticationType = "P";
        /** Whether the driver takes outstation and rental rides ("Y") or neither kind ("N"). */
        String isOutstation = "Y";
        String isRental = "Y";
        final List<Movement> wallet = new ArrayList<>();
        final List<JsonObject> contacts = new ArrayList<>();
        final List<JsonObject> cards = new ArrayList<>();
        final List<JsonObject> notifications = new ArrayList<>();
        /** Uploaded documents by document id: the file's name and its expiry date. */
        final Map<String, JsonObject> documents = new HashMap<>();
    }

    /** A place: its address text and coordinates. */
    static final class Place {
        String location;
        double lat;
        double lng;

        Place(String location, double lat, double lng) {
            this.location = location;
            this.lat = lat;
            this.lng = lng;
        }
    }

    /** A ride from booking to its end. */
    static final class Trip {
        String id;
        int number;
        String kind;
        int type;
        String driverId;
        JsonObject rider;
        int status;
        Place pickup;
        Place dropoff;
        long requestTime;
        long startTime;
        long endTime;
        double distanceKm;
        double tolls;
        int paymentMode = 1;
        String notes = "";
        boolean manual;
        int otp;
        String vehicleTypeId;
        String poolId = "";
        String cancelReason = "";
        JsonObject fare;
        /** The rider's rating of the completed trip (0: not rated) and review. */
        double rate;
        String review = "";
        long ratedAt;
    }

    private static final SecureRandom RANDOM = new SecureRandom();

    private final JsonObject seed;
    private final JsonObject company;
    private final Map<String, Driver> drivers = new LinkedHashMap<>();
    private final Map<String, JsonObject> vehicles = new LinkedHashMap<>();
    private final Map<String, String> sessions = new HashMap<>();
    /** Tokens given at phone login, before a password or OTP: they only let a new password be set. */
    private final Set<String> pendingSessions = new java.util.HashSet<>();
    private final Map<String, String> otps = new HashMap<>();
    private final Set<String> verifiedPhones = new java.util.HashSet<>();
    private final List<Trip> trips = new ArrayList<>();
    /** The shuttle trips (see shuttleTrips()), made from the seed on first use. */
    private List<JsonObject> shuttleTrips;
    private final Map<String, Function<Call, JsonObject>> open = new HashMap<>();
    private final Map<String, Function<Call, JsonObject>> secured = new HashMap<>();
    private BookingListener bookingListener;
    /** Each trip's chat, in order: {from_id, to_id, message}. */
    private final Map<String, List<JsonObject>> chats = new HashMap<>();
    /** Trips whose driver was told of arriving at the pickup. */
    private final Set<String> arrivingTold = new java.util.HashSet<>();
    /** The plan end each driver was told had passed (subscriptionExpired), by driver id. */
    private final Map<String, Long> expiryTold = new HashMap<>();
    private int nextId = 1000;
    /** The uploaded files' bytes by their path on the stand-in ("uploads/<driver>/<n>-<name>"). */
    private final Map<String, byte[]> uploads = new java.util.concurrent.ConcurrentHashMap<>();
    private int nextTripNumber = 1;

    Dispatch(JsonObject seed) {
        this.seed = seed;
        this.company = seed.getAsJsonObject("company");
        long now = now();
        for (JsonElement element : seed.getAsJsonArray("vehicles")) {
            JsonObject vehicle = element.getAsJsonObject().deepCopy();
            vehicles.put(vehicle.get("id").getAsString(), vehicle);
        }
        for (JsonElement element : seed.getAsJsonArray("drivers")) {
            JsonObject d = element.getAsJsonObject();
            Driver driver = new Driver();
            driver.id = d.get("id").getAsString();
            driver.firstName = d.get("first_name").getAsString();
            driver.lastName = d.get("last_name").getAsString();
            driver.email = d.get("email").getAsString();
            driver.dialCode = d.get("dial_code").getAsString();
            driver.phoneNo = d.get("phone_no").getAsString();
            driver.password = d.get("password").getAsString();
            driver.language = d.get("language").getAsString();
            driver.image = d.get("image").getAsString();
            driver.referralCode = d.get("referral_code").getAsString();
            if (d.has("authentication_type")) {
                driver.authenticationType = d.get("authentication_type").getAsString();
            }
            driver.isOutstation = d.get("is_outstation").getAsString();
            driver.isRental = d.get("is_rental").getAsString();
            driver.vehicleId = d.has("vehicle_id") ? d.get("vehicle_id").getAsString() : null;
            driver.avgRating = d.get("avg_rating").getAsDouble();
            JsonObject bank = d.getAsJsonObject("bank");
            driver.accountName = bank.get("account_name").getAsString();
            driver.accountNumber = bank.get("account_number").getAsString();
            driver.bankName = bank.get("bank_name").getAsString();
            if (d.has("subscription_id")) {
                JsonObject plan = subscription(d.get("subscription_id").getAsString());
                driver.subscriptionId = plan.get("id").getAsString();
                driver.subscriptionStart = now - d.get("subscription_days_used").getAsLong() * 86400;
                driver.subscriptionEnd = driver.subscriptionStart + plan.get("duration_in_days").getAsLong() * 86400;
            }
            for (JsonElement w : d.getAsJsonArray("wallet")) {
                JsonObject m = w.getAsJsonObject();
                addMovement(driver, m.get("amount").getAsDouble(), m.get("description").getAsString(), "S", "",
                        now - m.get("days_ago").getAsLong() * 86400);
            }
            if (d.has("online")) {
                for (JsonElement o : d.getAsJsonArray("online")) {
                    JsonObject spell = o.getAsJsonObject();
                    long from = startOfDay(now - spell.get("days_ago").getAsLong() * 86400) + spell.get("hour").getAsLong() * 3600;
                    driver.onlineSpells.add(new long[]{from, from + spell.get("minutes").getAsLong() * 60});
                }
            }
            drivers.put(driver.id, driver);
        }
        routes();
    }

    // ---------------------------------------------------------------- dispatching

    /**
     * Answers one call: an unknown endpoint 404, a secured one without a known session 401, a
     * refused one its status with success false and the message.
     */
    synchronized Answer handle(Call call) {
        try {
            Function<Call, JsonObject> handler = open.get(call.endpoint);
            if (handler == null) {
                handler = secured.get(call.endpoint);
                if (handler == null) {
                    return new Answer(404, failure("Unknown endpoint " + call.endpoint));
                }
                call.driver = sessionDriver(call);
                boolean pending = pendingSessions.contains(token(call));
                if (call.driver == null || (pending && !"driver/setnewpassword".equals(call.endpoint))) {
                    return new Answer(401, failure("Your session has expired, please login again"));
                }
            } else {
                call.driver = sessionDriver(call);
            }
            return new Answer(200, handler.apply(call));
        } catch (Refusal refusal) {
            return new Answer(refusal.status, failure(refusal.getMessage()));
        }
    }

    /**
     * Runs an endpoint as the given driver, without a session token: the socket side uses it when
     * a device sends a trip event (accept, arrived, start, end, ...) so that the trip moves by the
     * same rules as over REST.
     */
    public synchronized Answer perform(String endpoint, String driverId, Map<String, String> params) {
        Function<Call, JsonObject> handler = secured.containsKey(endpoint) ? secured.get(endpoint) : open.get(endpoint);
        if (handler == null) {
            return new Answer(404, failure("Unknown endpoint " + endpoint));
        }
        Call call = new Call(endpoint, new HashMap<>(params), null, null, null);
        call.driver = drivers.get(driverId);
        if (call.driver == null) {
            return new Answer(404, failure("No such driver"));
        }
        try {
            return new Answer(200, handler.apply(call));
        } catch (Refusal refusal) {
            return new Answer(refusal.status, failure(refusal.getMessage()));
        }
    }

    /** The driver whose full session the token ("Bearer ..." or bare) is, or null. */
    public synchronized String driverOfToken(String authorization) {
        Call call = new Call("", new HashMap<>(), authorization, null, null);
        Driver driver = pendingSessions.contains(token(call)) ? null : sessionDriver(call);
        return driver == null ? null : driver.id;
    }

    private Driver sessionDriver(Call call) {
        String token = token(call);
        String driverId = token == null ? null : sessions.get(token);
        return driverId == null ? null : drivers.get(driverId);
    }

    /** The token of the Authorization header ("Bearer <token>"), or null. */
    private static String token(Call call) {
        if (call.authorization == null) {
            return null;
        }
        String auth = call.authorization.trim();
        return auth.contains(" ") ? auth.substring(auth.lastIndexOf(' ') + 1) : auth;
    }

    private void routes() {
        // without a session: login, OTP, registration
        open.put("driver/phonelogin", this::phoneLogin);
        open.put("driver/login", this::login);
        open.put("driver/forgotpassword", this::forgotPassword);
        open.put("driver/verifyphone", this::verifyPhone);
        open.put("driver/changephonenumber", this::changePhoneNumber);
        open.put("driver/documentlist", c -> documents("documents"));
        open.put("driver/vehicledocument", c -> vehicleDocuments());
        open.put("driver/vehiclemaster", this::vehicleMaster);
        open.put("driver/register", this::register);
        open.put("driver/vehicleregister", this::vehicleRegister);
        open.put("driver/getallsubscription", this::allSubscriptions);
        // the languages the app offers (ChangeLanguageActivity reads "Language")
        open.put("driver/masterdata", c -> withArray(success("Master data"), "Language", seed.getAsJsonArray("languages")));
        // a logged-in driver's account
        secured.put("driver/setnewpassword", this::setNewPassword);
        secured.put("driver/changepassword", this::changePassword);
        secured.put("driver/logout", this::logout);
        secured.put("driver/updatedevice", this::updateDevice);
        secured.put("driver/getprofile", c -> loginBody(c.driver, "Profile", token(c)));
        secured.put("driver/editprofile", this::editProfile);
        secured.put("driver/getref", this::referral);
        secured.put("driver/myratings", this::ratings);
        secured.put("driver/notifications", this::notifications);
        secured.put("driver/getservicetype", this::serviceTypes);
        secured.put("driver/setservicetype", this::setServiceType);
        secured.put("driver/cancelreason", c -> withArray(success("Cancel reasons"), "Reason", seed.getAsJsonArray("cancel_reasons")));
        secured.put("driver/mysubcription", this::mySubscription);
        secured.put("driver/renewsubscription", this::renewSubscription);
        secured.put("driver/wallethistory", this::walletHistory);
        secured.put("driver/withdrawfromwallet", this::withdraw);
        secured.put("driver/addtowallet", this::addToWallet);
        secured.put("payment/molpayverifywallet", this::verifyPayment);
        secured.put("payment/molpayverify", this::verifyPayment);
        secured.put("driver/transfermoney", this::transferMoney);
        secured.put("driver/addcard", this::addCard);
        secured.put("driver/changeonlinestatus", this::changeOnlineStatus);
        secured.put("driver/queuelist", c -> withArray(success("Queues"), "Queue", seed.getAsJsonArray("queues")));
        secured.put("driver/enterqueue", this::enterQueue);
        secured.put("driver/leavequeue", this::leaveQueue);
        secured.put("trip/driverhomepage", this::homePage);
        // earnings
        secured.put("driver/earning", c -> earning(c, "trip/"));
        secured.put("rental/earning", c -> earning(c, "rental/"));
        secured.put("outstation/earning", c -> earning(c, "outstation/"));
        // the trip flows
        for (String prefix : new String[]{"trip/", "rental/", "outstation/", "corporate/", "pool/"}) {
            secured.put(prefix + "accept", c -> accept(c, prefix));
            secured.put(prefix + "reject", this::reject);
            secured.put(prefix + "detail", c -> detail(trip(c, c.required("trip_id"))));
            secured.put(prefix + "arrived", c -> move(c, new int[]{2}, 4, "Arrived at the pickup"));
            secured.put(prefix + "start", c -> start(c));
            secured.put(prefix + "end", this::end);
            secured.put(prefix + "cancelbydriver", this::cancelByDriver);
            secured.put(prefix + "addtolls", this::addTolls);
        }
        secured.put("manualtrip/start", this::manualStart);
        secured.put("manualtrip/end", this::end);
        secured.put("pool/complete", this::poolComplete);
        secured.put("trip/acceptschedule", c -> accept(c, "trip/"));
        secured.put("trip/rejectschedule", this::reject);
        secured.put("trip/broadcast", c -> broadcastList(c, "trip/"));
        secured.put("trip/broadcastaccept", this::broadcastAccept);
        secured.put("outstation/broadcast", c -> broadcastList(c, "outstation/"));
        secured.put("outstation/broadcastaccept", this::broadcastAccept);
        secured.put("trip/disptchertrips", this::upcoming);
        secured.put("dispatch/checkotp", this::checkKioskOtp);
        secured.put("user/timedistance", this::timeDistance);
        secured.put("user/sos", this::sos);
        secured.put("user/submitissue", this::submitIssue);
        secured.put("user/addcontact", this::addContact);
        secured.put("user/deletecontact", this::deleteContact);
        secured.put("user/getcontact", c -> withList(success("Contacts"), "Contact", c.driver.contacts));
        secured.put("user/referralhistory", this::referralHistory);
        secured.put("driver/uploaddocuments", this::uploadDocuments);
        secured.put("driver/ongoingincentives", c -> incentives(c, true));
        secured.put("driver/endedincentives", c -> incentives(c, false));
        secured.put("user/rewardhistory", this::rewardHistory);
        secured.put("user/rewardredeemhistory", this::redeemHistory);
        secured.put("user/rewardredeem", this::redeem);
        secured.put("shuttle/driverupcomming", c -> shuttleList(c, false));
        secured.put("shuttle/driverpast", c -> shuttleList(c, true));
        secured.put("shuttle/tripdetail", c -> shuttleTripBody(shuttleTrip(c), "Trip detail"));
        secured.put("shuttle/routedetail", c -> shuttleRouteBody(shuttleTrip(c), "Route detail"));
        secured.put("shuttle/starttrip", this::shuttleStart);
        secured.put("shuttle/arrived", this::shuttleArrived);
        secured.put("shuttle/completetrip", this::shuttleComplete);
        secured.put("shuttle/cancelbydriver", this::shuttleCancel);
        secured.put("shuttle/getpassenger", this::shuttlePassengers);
        secured.put("shuttle/setpassenger", this::shuttleSetPassenger);
    }

    // ---------------------------------------------------------------- login and account

    private Driver byPhone(Call call) {
        String phone = call.required("phone_no");
        String dial = call.p("dial_code");
        for (Driver driver : drivers.values()) {
            if (driver.phoneNo.equals(phone) && (dial.isEmpty() || dial.equals(driver.dialCode))) {
                return driver;
            }
        }
        return null;
    }

    private Driver registeredByPhone(Call call) {
        Driver driver = byPhone(call);
        if (driver == null) {
            throw new Refusal(404, "This phone number is not registered");
        }
        return driver;
    }

    /**
     * Step one of login: the number must be registered; an OTP goes to it. Its token only lets a
     * new password be set (after the OTP); the password or the OTP gives the session.
     */
    private JsonObject phoneLogin(Call call) {
        Driver driver = registeredByPhone(call);
        sendOtp(driver.phoneNo);
        String token = newSession(driver);
        pendingSessions.add(token);
        JsonObject body = loginBody(driver, "OTP sent to your phone", token);
        body.addProperty("authentication_type", driver.authenticationType);
        body.addProperty("is_password", driver.password == null || driver.password.isEmpty() ? "N" : "Y");
        return body;
    }

    /** Password login: phone and password must be those registered. */
    private JsonObject login(Call call) {
        Driver driver = registeredByPhone(call);
        if (driver.password == null || driver.password.isEmpty() || !driver.password.equals(call.p("password"))) {
            throw new Refusal(422, "Invalid phone number or password");
        }
        if (!call.p("language").isEmpty()) {
            driver.language = call.p("language");
        }
        if (!call.p("device_id").isEmpty()) {
            driver.deviceToken = call.p("device_id");
        }
        return loginBody(driver, "Login successful", newSession(driver));
    }

    private JsonObject forgotPassword(Call call) {
        Driver driver = registeredByPhone(call);
        sendOtp(driver.phoneNo);
        return success("OTP sent to your phone");
    }

    /** Checks the OTP last sent to the number; a known driver is logged in. */
    private JsonObject verifyPhone(Call call) {
        String phone = call.required("phone_no");
        String otp = otps.get(phone);
        if (otp == null || !otp.equals(call.required("otp"))) {
            throw new Refusal(422, "Invalid OTP");
        }
        otps.remove(phone);
        verifiedPhones.add(phone);
        // a logged-in driver changing the number: the new number becomes the driver's
        if (call.driver != null && !pendingSessions.contains(token(call)) && byPhone(call) == null) {
            call.driver.phoneNo = phone;
            if (!call.p("dial_code").isEmpty()) {
                call.driver.dialCode = call.p("dial_code");
            }
            return loginBody(call.driver, "Phone number verified", newSession(call.driver));
        }
        Driver driver = registeredByPhone(call);
        return loginBody(driver, "Phone number verified", newSession(driver));
    }

    /** Sends an OTP to a number: the logged-in driver's new one, or a registered one (resend). */
    private JsonObject changePhoneNumber(Call call) {
        String phone = call.required("phone_no");
        Driver owner = byPhone(call);
        if (call.driver == null && owner == null) {
            throw new Refusal(404, "This phone number is not registered");
        }
        if (call.driver != null && owner != null && owner != call.driver) {
            throw new Refusal(422, "This phone number is already registered");
        }
        sendOtp(phone);
        return success("OTP sent to your phone");
    }

    /** Sets the password of the session's driver, whose phone has just passed an OTP. */
    private JsonObject setNewPassword(Call call) {
        if (!verifiedPhones.remove(call.driver.phoneNo)) {
            throw new Refusal(422, "Verify your phone number first");
        }
        call.driver.password = call.required("newpass");
        pendingSessions.remove(token(call));
        return loginBody(call.driver, "Password set", newSession(call.driver));
    }

    private JsonObject changePassword(Call call) {
        if (!call.driver.password.equals(call.p("oldpass"))) {
            throw new Refusal(422, "The old password is wrong");
        }
        // the session stays: the app logs out with it right after
        call.driver.password = call.required("newpass");
        return success("Password changed, please login again");
    }

    private JsonObject logout(Call call) {
        if (call.driver.online) {
            // as going offline by the switch
            goOffline(call.driver);
        }
        call.driver.online = false;
        sessions.values().removeIf(id -> id.equals(call.driver.id));
        return success("Logged out");
    }

    private JsonObject updateDevice(Call call) {
        call.driver.deviceToken = call.required("device_id");
        return success("Device updated");
    }

    private JsonObject editProfile(Call call) {
        Driver d = call.driver;
        String message = "Profile updated";
        if (call.params.containsKey("language")) {
            d.language = call.required("language");
            message = "Language updated";
        }
        if (call.params.containsKey("account_number")) {
            d.accountName = call.p("account_name");
            d.accountNumber = call.required("account_number");
            d.bankName = call.p("bank_name");
            message = "Bank details updated";
        }
        if (call.params.containsKey("first_name")) {
            d.firstName = call.required("first_name");
            d.lastName = call.p("last_name");
            d.email = call.p("email");
        }
        if (call.p("image").startsWith("file:")) {
            d.image = upload(call, "image", d.id);
        }
        return loginBody(d, message, token(call));
    }

    /**
     * The login answer (LoginRegisterAPIModel): the driver as User, the vehicle, the token when
     * a session is given, and whether a vehicle and a live subscription are assigned.
     */
    private JsonObject loginBody(Driver driver, String message, String token) {
        JsonObject body = success(message);
        body.add("User", user(driver));
        JsonObject vehicle = driver.vehicleId == null ? null : vehicles.get(driver.vehicleId);
        if (vehicle != null) {
            JsonObject shown = vehicle.deepCopy();
            shown.addProperty("type_name", vehicleType(vehicle.get("type_id").getAsString()).get("title").getAsString());
            body.add("Vehicle", shown);
        }
        if (token != null) {
            JsonObject t = new JsonObject();
            t.addProperty("token", token);
            t.addProperty("type", "Bearer");
            body.add("Token", t);
        }
        body.addProperty("vehicle_assign", vehicle == null ? "N" : "Y");
        body.addProperty("vehicle_registration", vehicle == null ? "Y" : "N");
        body.addProperty("subscription_assign", subscriptionLive(driver) ? "Y" : "N");
        body.addProperty("is_referral_enabled", "Y");
        JsonObject bank = new JsonObject();
        bank.addProperty("account_name", driver.accountName);
        bank.addProperty("account_number", driver.accountNumber);
        bank.addProperty("bank_name", driver.bankName);
        body.add("Bank", bank);
        return body;
    }

    private JsonObject user(Driver d) {
        JsonObject user = new JsonObject();
        user.addProperty("id", d.id);
        user.addProperty("first_name", d.firstName);
        user.addProperty("last_name", d.lastName);
        user.addProperty("email", d.email);
        user.addProperty("dial_code", d.dialCode);
        user.addProperty("phone_no", d.phoneNo);
        user.addProperty("phone_verified", "Y");
        user.addProperty("image", d.image);
        user.addProperty("language", d.language);
        user.addProperty("language_name", "en".equals(d.language) ? "English" : d.language);
        user.addProperty("avg_rating", averageRating(d));
        user.addProperty("referral_code", d.referralCode);
        user.addProperty("referral_amount", 5.0);
        user.addProperty("reference_amount", 5.0);
        user.addProperty("payment_mode", "1");
        user.addProperty("is_outstation", d.isOutstation);
        user.addProperty("is_rental", d.isRental);
        user.addProperty("is_reward_enabled", "Y");
        user.addProperty("currency", company.get("currency").getAsString());
        user.addProperty("currency_symbol", company.get("currency_symbol").getAsString());
        user.addProperty("address", d.address);
        user.add("Company", company.deepCopy());
        return user;
    }

    private String newSession(Driver driver) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, driver.id);
        return token;
    }

    private void sendOtp(String phone) {
        String otp = String.format(Locale.US, "%04d", RANDOM.nextInt(10000));
        otps.put(phone, otp);
        System.out.println("[dispatch stand-in] OTP for " + phone + ": " + otp);
    }

    /**
     * Keeps the file of the request's part (its value "file:<name>") under uploads/<driver>/ and
     * answers its full address on the stand-in, as a server answers the pictures the app loads.
     */
    private String upload(Call call, String part, String driverId) {
        String path = "uploads/" + driverId + "/" + (uploads.size() + 1) + "-" + call.p(part).substring(5);
        uploads.put(path, call.files.getOrDefault(part, new byte[0]));
        return DispatchServer.address() + path;
    }

    /** An uploaded file's bytes by its path ("uploads/..."), or null. */
    public byte[] upload(String path) {
        return uploads.get(path);
    }

    /** The OTP last sent to a number and not yet used, or null. */
    public synchronized String lastOtp(String phone) {
        return phone == null ? null : otps.get(phone);
    }

    // ---------------------------------------------------------------- registration

    private JsonObject documents(String key) {
        JsonObject body = success("Documents");
        body.add("Documents", seed.getAsJsonArray(key).deepCopy());
        // the company's operational areas and operators to choose from, and the extra fields of its form
        body.addProperty("operational_area", "Y");
        body.add("operational_area_list", seed.getAsJsonArray("operational_areas").deepCopy());
        body.addProperty("operator_enabled", "Y");
        body.add("operator_list", seed.getAsJsonArray("operators").deepCopy());
        body.add("extra_fields", seed.getAsJsonArray("extra_fields").deepCopy());
        body.addProperty("is_referral_enabled", "Y");
        // the company's setting: "N" when it gives no plan by default and a new driver picks one
        body.add("default_subscription", company.get("default_subscription"));
        return body;
    }

    /** The vehicle's documents, with the vehicle's own extra fields (year) in place of the driver's. */
    private JsonObject vehicleDocuments() {
        JsonObject body = documents("vehicle_documents");
        body.add("extra_fields", seed.getAsJsonArray("vehicle_extra_fields").deepCopy());
        return body;
    }

    private JsonObject vehicleMaster(Call call) {
        JsonObject body = success("Vehicle master");
        JsonArray types = new JsonArray();
        for (JsonElement element : seed.getAsJsonArray("vehicle_types")) {
            JsonObject t = element.getAsJsonObject();
            JsonObject type = new JsonObject();
            type.add("id", t.get("id"));
            type.add("title", t.get("title"));
            type.add("no_of_seat", t.get("no_of_seat"));
            types.add(type);
        }
        body.add("VehicleType", types);
        body.add("Brand", seed.getAsJsonArray("brands").deepCopy());
        body.add("Model", seed.getAsJsonArray("models").deepCopy());
        return body;
    }

    /** A new driver, without password or vehicle yet; the number must be new. */
    private JsonObject register(Call call) {
        if (byPhone(call) != null) {
            throw new Refusal(422, "This phone number is already registered");
        }
        for (Driver other : drivers.values()) {
            if (other.email.equalsIgnoreCase(call.p("email")) && !call.p("email").isEmpty()) {
                throw new Refusal(422, "This email is already registered");
            }
        }
        Driver d = new Driver();
        d.id = String.valueOf(nextId++);
        d.firstName = call.required("first_name");
        d.lastName = call.p("last_name");
        d.email = call.required("email");
        d.dialCode = call.required("dial_code");
        d.phoneNo = call.required("phone_no");
        d.password = "";
        d.address = call.p("address");
        d.accountName = call.p("account_name");
        d.accountNumber = call.p("account_number");
        d.bankName = call.p("bank_name");
        d.referralCode = (d.firstName.replaceAll("[^A-Za-z]", "") + d.id).toUpperCase(Locale.US);
        d.registeredAt = now();
        for (Driver other : drivers.values()) {
            if (other.referralCode.equalsIgnoreCase(call.p("referral_code"))) {
                d.referredBy = other.id;
            }
        }
        if (call.p("image").startsWith("file:")) {
            d.image = upload(call, "image", d.id);
        }
        if (!call.p("subscription_id").isEmpty()) {
            JsonObject plan = subscription(call.p("subscription_id"));
            d.subscriptionId = plan.get("id").getAsString();
            d.subscriptionStart = now();
            d.subscriptionEnd = d.subscriptionStart + plan.get("duration_in_days").getAsLong() * 86400;
        }
        drivers.put(d.id, d);
        return loginBody(d, "Registered; your account will be verified", null);
    }

    /** A vehicle for the driver named by driver_id. */
    private JsonObject vehicleRegister(Call call) {
        Driver d = drivers.get(call.required("driver_id"));
        if (d == null) {
            throw new Refusal(404, "No such driver");
        }
        vehicleType(call.required("vehicle_type_id"));
        JsonObject vehicle = new JsonObject();
        vehicle.addProperty("id", String.valueOf(nextId++));
        vehicle.addProperty("type_id", call.p("vehicle_type_id"));
        vehicle.addProperty("brand_id", call.p("brand_id"));
        vehicle.addProperty("model_id", call.p("model_id"));
        vehicle.addProperty("manufacturer", call.p("manufacturer"));
        vehicle.addProperty("model_name", title(seed.getAsJsonArray("models"), call.p("model_id")));
        vehicle.addProperty("number_plate", call.required("number_plate"));
        vehicle.addProperty("color", call.p("color"));
        vehicle.addProperty("no_of_seat", (int) call.number("no_of_seat", 4));
        vehicle.addProperty("luggage_capacity", 2);
        // the vehicle's extra fields ([{company_extra_field_id, field_value, ...}]) under their keys
        if (!call.p("extra_fields").isEmpty()) {
            for (JsonElement given : com.google.gson.JsonParser.parseString(call.p("extra_fields")).getAsJsonArray()) {
                String id = given.getAsJsonObject().get("company_extra_field_id").getAsString();
                for (JsonElement field : seed.getAsJsonArray("vehicle_extra_fields")) {
                    if (field.getAsJsonObject().get("company_extra_field_id").getAsString().equals(id)) {
                        vehicle.add(field.getAsJsonObject().get("field_key").getAsString(), given.getAsJsonObject().get("field_value"));
                    }
                }
            }
        }
        if (call.p("image").startsWith("file:")) {
            vehicle.addProperty("image", upload(call, "image", d.id));
        }
        vehicles.put(vehicle.get("id").getAsString(), vehicle);
        d.vehicleId = vehicle.get("id").getAsString();
        JsonObject body = success("Vehicle registered");
        body.add("Vehicle", vehicle.deepCopy());
        return body;
    }

    // ---------------------------------------------------------------- subscription and wallet

    private JsonObject subscription(String id) {
        for (JsonElement element : seed.getAsJsonArray("subscriptions")) {
            if (element.getAsJsonObject().get("id").getAsString().equals(id)) {
                return element.getAsJsonObject();
            }
        }
        throw new Refusal(404, "No such subscription plan");
    }

    private boolean subscriptionLive(Driver d) {
        return d.subscriptionId != null && d.subscriptionEnd > now();
    }

    private JsonObject allSubscriptions(Call call) {
        JsonArray plans = seed.getAsJsonArray("subscriptions");
        return page(success("Subscriptions"), "Subscription", toList(plans), call);
    }

    private JsonObject mySubscription(Call call) {
        Driver d = call.driver;
        if (d.subscriptionId == null) {
            JsonObject body = success("No subscription");
            body.addProperty("is_subscribe", "N");
            return body;
        }
        JsonObject body = success("My subscription");
        body.addProperty("is_subscribe", "Y");
        JsonObject driver = new JsonObject();
        driver.addProperty("start_date", d.subscriptionStart);
        driver.addProperty("end_date", d.subscriptionEnd);
        driver.addProperty("is_expired", subscriptionLive(d) ? "N" : "Y");
        int rides = 0;
        for (Trip trip : trips) {
            if (d.id.equals(trip.driverId) && trip.status == 9 && trip.endTime >= d.subscriptionStart) {
                rides++;
            }
        }
        driver.addProperty("num_of_completed_rides", rides);
        body.add("Driver", driver);
        JsonObject plan = subscription(d.subscriptionId).deepCopy();
        plan.addProperty("vehicle_type_id", vehicleTypeOf(d));
        plan.addProperty("service_type_id", "1");
        body.add("Subscription", plan);
        return body;
    }

    /** Buys a plan from the wallet: the balance must cover its price. */
    private JsonObject renewSubscription(Call call) {
        Driver d = call.driver;
        JsonObject plan = subscription(call.required("subscription_id"));
        double price = plan.get("plan_price").getAsDouble();
        if (balance(d) < price) {
            throw new Refusal(422, "Your wallet balance is too low for this plan");
        }
        addMovement(d, -price, "Subscription " + plan.get("subscription_title").getAsString(), "S", "", now());
        long from = Math.max(now(), subscriptionLive(d) ? d.subscriptionEnd : 0);
        if (!subscriptionLive(d)) {
            d.subscriptionStart = now();
        }
        d.subscriptionId = plan.get("id").getAsString();
        d.subscriptionEnd = from + plan.get("duration_in_days").getAsLong() * 86400;
        // the company tells the driver in the notifications list
        JsonObject note = new JsonObject();
        note.addProperty("id", String.valueOf(nextId++));
        note.addProperty("title", "Subscription renewed");
        note.addProperty("message", "Your " + plan.get("subscription_title").getAsString() + " plan has been renewed");
        note.addProperty("date", now());
        d.notifications.add(note);
        return success("Subscription renewed");
    }

    private double balance(Driver d) {
        double total = 0;
        for (Movement m : d.wallet) {
            if ("S".equals(m.status)) {
                total += m.amount;
            }
        }
        return Math.round(total * 100) / 100.0;
    }

    private Movement addMovement(Driver d, double amount, String description, String status, String tripId, long date) {
        Movement m = new Movement();
        m.id = String.valueOf(nextId++);
        m.amount = Math.round(amount * 100) / 100.0;
        m.description = description;
        m.status = status;
        m.tripId = tripId;
        m.paymentType = amount >= 0 ? "credit" : "debit";
        m.date = date;
        d.wallet.add(m);
        // a settled debit (withdrawal, transfer, commission) that leaves the wallet under the
        // company's minimum is told to the online driver's device
        if (d.online && amount < 0 && "S".equals(status) && bookingListener != null
                && balance(d) < seed.getAsJsonObject("wallet").get("min_balance").getAsDouble()) {
            bookingListener.onAccountAlert(d.id, "lowBalance");
        }
        return m;
    }

    private JsonObject walletHistory(Call call) {
        Driver d = call.driver;
        JsonObject wallet = seed.getAsJsonObject("wallet");
        JsonObject body = success("Wallet");
        double balance = balance(d);
        body.addProperty("wallet_balance", balance);
        body.addProperty("refundable_balance", balance);
        body.addProperty("nonrefundable_balance", 0.0);
        double pending = 0;
        for (Movement m : d.wallet) {
            if ("P".equals(m.status)) {
                pending += m.amount;
            }
        }
        body.addProperty("underprocess_balance", pending);
        body.addProperty("min_balance", wallet.get("min_balance").getAsDouble());
        body.addProperty("min_amount_for_withdraw", wallet.get("min_amount_for_withdraw").getAsDouble());
        body.addProperty("is_show_low_bal", balance < wallet.get("min_balance").getAsDouble() ? "Y" : "N");
        body.add("wallet_config", wallet.getAsJsonObject("config").deepCopy());
        List<JsonObject> items = new ArrayList<>();
        for (int i = d.wallet.size() - 1; i >= 0; i--) {
            Movement m = d.wallet.get(i);
            JsonObject item = new JsonObject();
            item.addProperty("id", m.id);
            item.addProperty("amount", m.amount);
            item.addProperty("description", m.description);
            item.addProperty("status", m.status);
            item.addProperty("trip_id", m.tripId);
            item.addProperty("payment_type", m.paymentType);
            item.addProperty("topup_date", m.date);
            item.addProperty("currency", company.get("currency_symbol").getAsString());
            item.addProperty("currency_id", company.get("currency").getAsString());
            items.add(item);
        }
        return page(body, "Wallet", items, call);
    }

    /**
     * Withdraws to the bank: the amount must be at least the minimum for a withdrawal and at most
     * the balance; what is left may fall under the minimum balance (the driver is told so).
     */
    private JsonObject withdraw(Call call) {
        Driver d = call.driver;
        JsonObject wallet = seed.getAsJsonObject("wallet");
        double amount = call.number("amount", 0);
        if (amount < wallet.get("min_amount_for_withdraw").getAsDouble()) {
            throw new Refusal(422, "The amount is below the minimum for a withdrawal");
        }
        if (amount > balance(d)) {
            throw new Refusal(422, "Your wallet balance is too low for this withdrawal");
        }
        addMovement(d, -amount, "Withdrawal to " + d.bankName, "S", "", now());
        JsonObject body = success("Withdrawal requested");
        body.addProperty("wallet_balance", balance(d));
        return body;
    }

    /**
     * A top-up order: it stays pending, as the payment provider (a stand-in that declines) never
     * confirms it.
     */
    private JsonObject addToWallet(Call call) {
        double amount = call.number("amount", 0);
        if (amount <= 0) {
            throw new Refusal(422, "The amount must be above zero");
        }
        // Type 1 is an online payment, confirmed later through payment/molpayverifywallet; any
        // other type asks the server to charge the card on the account (404 when there is none),
        // and it has no card processor to do so.
        if (!"1".equals(call.p("payment_type"))) {
            if (call.driver.cards.isEmpty()) {
                throw new Refusal(404, "No card is kept on your account");
            }
            throw new Refusal(402, "The card payment was declined");
        }
        Movement m = addMovement(call.driver, amount, "Top-up " + call.p("wallet_transaction_id"), "P", "", now());
        JsonObject body = success("Top-up pending payment");
        body.addProperty("wallet_transaction_id", call.p("wallet_transaction_id"));
        body.addProperty("id", m.id);
        return body;
    }

    /**
     * Settles the pending top-up named by transaction_id when the payment screen's answer
     * (transaction_detail) reports it paid (status_code "00") for that order; the MOLPay
     * stand-in answers declined unless a test has set it to approve.
     */
    private JsonObject verifyPayment(Call call) {
        String orderId = call.required("transaction_id");
        String paidCode = "";
        String paidOrder = "";
        try {
            JsonObject detail = com.google.gson.JsonParser.parseString(call.p("transaction_detail")).getAsJsonObject();
            paidCode = detail.has("status_code") ? detail.get("status_code").getAsString() : "";
            paidOrder = detail.has("order_id") ? detail.get("order_id").getAsString() : "";
        } catch (RuntimeException e) {
            // an empty or unreadable detail is no proof of payment
        }
        for (Movement m : call.driver.wallet) {
            if ("P".equals(m.status) && m.description.equals("Top-up " + orderId)) {
                if ("1".equals(call.p("transaction_status")) && "00".equals(paidCode) && orderId.equals(paidOrder)) {
                    m.status = "S";
                    JsonObject body = success("Payment verified");
                    body.addProperty("wallet_balance", balance(call.driver));
                    return body;
                }
                m.status = "F";
                throw new Refusal(402, "The payment was declined");
            }
        }
        throw new Refusal(404, "No such top-up order");
    }

    /**
     * Sends wallet money to another driver found by dial_code and phone_number (is_exist "N" when
     * there is none), within the wallet's transfer limits.
     */
    private JsonObject transferMoney(Call call) {
        Driver from = call.driver;
        Driver to = null;
        for (Driver driver : drivers.values()) {
            if (driver != from && driver.phoneNo.equals(call.required("phone_number"))
                    && (call.p("dial_code").isEmpty() || call.p("dial_code").equals(driver.dialCode))) {
                to = driver;
            }
        }
        if (to == null) {
            JsonObject body = success("No such user");
            body.addProperty("is_exist", "N");
            return body;
        }
        JsonObject config = seed.getAsJsonObject("wallet").getAsJsonObject("config");
        double amount = call.number("amount", 0);
        if (amount <= 0 || amount > balance(from)) {
            throw new Refusal(422, "The amount is above your wallet balance");
        }
        if ("Y".equals(config.get("is_min_transfer_amount").getAsString())
                && amount < config.get("min_transfer_amount").getAsDouble()) {
            throw new Refusal(422, "The amount is below the minimum for a transfer");
        }
        if ("Y".equals(config.get("is_max_tranfer_amount").getAsString())
                && amount > config.get("max_transfer_amount").getAsDouble()) {
            throw new Refusal(422, "The amount is above the maximum for a transfer");
        }
        if ("Y".equals(config.get("is_min_balance_for_transfer").getAsString())
                && balance(from) < config.get("min_balance_required_transfer").getAsDouble()) {
            throw new Refusal(422, "Your wallet balance is too low for a transfer");
        }
        double sent = amount + amount * config.get("sending_charge").getAsDouble() / 100;
        double received = amount - amount * config.get("receiving_charge").getAsDouble() / 100;
        addMovement(from, -sent, "Transfer to " + to.firstName + " " + to.lastName, "S", "", now());
        addMovement(to, received, "Transfer from " + from.firstName + " " + from.lastName, "S", "", now());
        JsonObject body = success("Money transferred");
        body.addProperty("is_exist", "Y");
        body.addProperty("first_name", to.firstName);
        body.addProperty("last_name", to.lastName);
        body.addProperty("wallet_balance", balance(from));
        return body;
    }

    /** Keeps a card token (from the card service) on the driver's account. */
    private JsonObject addCard(Call call) {
        String token = call.required("token");
        JsonObject card = new JsonObject();
        card.addProperty("id", String.valueOf(nextId++));
        card.addProperty("token", token);
        call.driver.cards.add(card);
        JsonObject body = success("Card added");
        body.add("Card", card.deepCopy());
        return body;
    }

    // ---------------------------------------------------------------- home, online, queue

    private JsonObject changeOnlineStatus(Call call) {
        Driver d = call.driver;
        boolean online = "Y".equalsIgnoreCase(call.required("is_online"));
        if (online && d.vehicleId == null) {
            throw new Refusal(422, "Add a vehicle before going online");
        }
        if (online && !subscriptionLive(d)) {
            throw new Refusal(422, "Your subscription has expired, please renew it");
        }
        if (online && !d.online) {
            d.onlineSince = now();
        } else if (!online && d.online) {
            goOffline(d);
        }
        d.online = online;
        JsonObject body = success(online ? "You are online" : "You are offline");
        body.addProperty("is_online", online ? "Y" : "N");
        return body;
    }

    /** An online driver goes offline: the running spell online is kept and the queue left. */
    private void goOffline(Driver d) {
        d.onlineSpells.add(new long[]{d.onlineSince, now()});
        d.queueId = null;
    }

    private JsonObject enterQueue(Call call) {
        Driver d = call.driver;
        if (!d.online) {
            throw new Refusal(422, "Go online before entering a queue");
        }
        String queueId = call.required("queue_id");
        boolean known = false;
        for (JsonElement q : seed.getAsJsonArray("queues")) {
            known |= q.getAsJsonObject().get("queue_id").getAsString().equals(queueId);
        }
        if (!known) {
            throw new Refusal(404, "No such queue");
        }
        d.queueId = queueId;
        int number = 0;
        for (Driver other : drivers.values()) {
            if (queueId.equals(other.queueId)) {
                number++;
            }
        }
        JsonObject body = success("You entered the queue");
        body.addProperty("queue_id", queueId);
        body.addProperty("number_in_queue", String.valueOf(number));
        return body;
    }

    /**
     * The driver's place in the queue named (1 = first, in the order the drivers are kept), or
     * -1 when the driver is not in it.
     */
    public synchronized int queueNumber(String driverId, String queueId) {
        int number = 0;
        for (Driver d : drivers.values()) {
            if (queueId != null && queueId.equals(d.queueId)) {
                number++;
                if (d.id.equals(driverId)) {
                    return number;
                }
            }
        }
        return -1;
    }

    private JsonObject leaveQueue(Call call) {
        if (call.driver.queueId == null) {
            throw new Refusal(422, "You are in no queue");
        }
        call.driver.queueId = null;
        return success("You left the queue");
    }

    /** The home dashboard (HomePageDataModel) from the driver's trips and wallet. */
    private JsonObject homePage(Call call) {
        Driver d = call.driver;
        JsonObject wallet = seed.getAsJsonObject("wallet");
        JsonObject body = success("Home");
        long dayStart = startOfDay(now());
        double today = 0;
        double total = 0;
        int todayCount = 0;
        int done = 0;
        int cancelled = 0;
        int offered = 0;
        Trip last = null;
        Trip current = null;
        for (Trip t : trips) {
            if (!d.id.equals(t.driverId)) {
                continue;
            }
            if (t.status != 1) {
                offered++;
            }
            if (t.status == 9) {
                done++;
                total += driverFare(t);
                if (t.endTime >= dayStart) {
                    today += driverFare(t);
                    todayCount++;
                }
                if (last == null || t.endTime >= last.endTime) {
                    last = t;
                }
            } else if (t.status == 6) {
                cancelled++;
            } else if (t.status == 2 || t.status == 4 || t.status == 5) {
                if (t.type != 6 || t.status != 2) {
                    current = t;
                }
            }
        }
        body.addProperty("is_online", d.online ? "Y" : "N");
        body.addProperty("total_earning", round(total));
        double balance = balance(d);
        body.addProperty("wallet_balance", balance);
        body.addProperty("min_balance", wallet.get("min_balance").getAsDouble());
        body.addProperty("is_show_low_bal", balance < wallet.get("min_balance").getAsDouble() ? "Y" : "N");
        body.addProperty("is_wallet_enable", "Y");
        body.addProperty("is_expired", subscriptionLive(d) ? "N" : "Y");
        body.addProperty("avg_rating", averageRating(d));
        body.addProperty("acceptance_ratio", offered == 0 ? 100.0 : round(100.0 * (offered - rejectedCount(d)) / offered));
        body.addProperty("cancellation_ratio", offered == 0 ? 0.0 : round(100.0 * cancelled / offered));
        body.add("surge_price_enable", company.get("surge_price_enable"));
        body.add("incentive_enable", company.get("incentive_enable"));
        body.addProperty("booking_sensitivity_enable", "N");
        body.addProperty("manual_trip_enable", "Y");
        body.addProperty("otp_booking", "Y");
        body.addProperty("is_pool", "N");
        body.add("Company", company.deepCopy());
        JsonObject todayTrip = new JsonObject();
        todayTrip.addProperty("no_of_trip", String.valueOf(todayCount));
        todayTrip.addProperty("total_amount", round(today));
        todayTrip.addProperty("online_time", onlineSeconds(d, startOfDay(now()), startOfDay(now()) + 86400));
        body.add("today_trip", todayTrip);
        if (current != null) {
            JsonObject c = new JsonObject();
            c.addProperty("trip_id", current.id);
            c.addProperty("pickup_location", current.pickup.location);
            c.addProperty("pickup_latitude", String.valueOf(current.pickup.lat));
            c.addProperty("pickup_longitude", String.valueOf(current.pickup.lng));
            c.addProperty("dropoff_location", current.dropoff == null ? "" : current.dropoff.location);
            c.addProperty("datetime", current.requestTime);
            c.addProperty("type", current.type);
            c.addProperty("trip_status", appStatus(current.status));
            c.addProperty("arriving_radius", seed.get("arriving_radius").getAsDouble());
            body.add("current_trip", c);
        }
        if (last != null) {
            JsonObject l = new JsonObject();
            l.addProperty("trip_id", last.id);
            l.addProperty("ride_fare", round(last.fare.get("total_fare").getAsDouble()));
            l.addProperty("datetime", last.endTime);
            l.addProperty("date", new java.text.SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.US).format(new java.util.Date(last.endTime * 1000)));
            l.addProperty("is_manual", last.manual ? "Y" : "N");
            l.addProperty("trip_type", last.type);
            JsonObject rider = new JsonObject();
            rider.add("id", last.rider.get("id"));
            rider.addProperty("name", last.rider.get("first_name").getAsString() + " " + last.rider.get("last_name").getAsString());
            rider.add("image", last.rider.get("image"));
            l.add("user", rider);
            body.add("last_trip", l);
        }
        Trip upcoming = null;
        for (Trip t : trips) {
            if (d.id.equals(t.driverId) && t.type == 6 && t.status == 2 && (upcoming == null || t.requestTime < upcoming.requestTime)) {
                upcoming = t;
            }
        }
        if (upcoming != null) {
            JsonObject u = new JsonObject();
            u.addProperty("trip_id", upcoming.id);
            u.addProperty("pickup_location", upcoming.pickup.location);
            u.addProperty("dropoff_location", upcoming.dropoff == null ? "" : upcoming.dropoff.location);
            u.addProperty("datetime", upcoming.requestTime);
            u.addProperty("type", upcoming.type);
            body.add("upcoming_trip", u);
        }
        // the next shuttle ride: the one shuttle/driverupcomming lists first
        List<JsonObject> shuttles = shuttleItems(d, false);
        if (!shuttles.isEmpty()) {
            body.add("suttle_upcoming", shuttles.get(0));
        }
        JsonArray heat = new JsonArray();
        for (Trip t : trips) {
            if (t.status == 1) {
                JsonObject point = new JsonObject();
                point.add("user_id", t.rider.get("id"));
                point.addProperty("lat", t.pickup.lat);
                point.addProperty("lng", t.pickup.lng);
                heat.add(point);
            }
        }
        body.add("Users", heat);
        return body;
    }

    private int rejectedCount(Driver d) {
        int n = 0;
        for (Trip t : trips) {
            if (d.id.equals(t.driverId) && t.status == 7) {
                n++;
            }
        }
        return n;
    }

    /** The driver's time online (seconds) from one time to another: each spell clipped to them. */
    private long onlineSeconds(Driver d, long from, long to) {
        List<long[]> spells = new ArrayList<>(d.onlineSpells);
        if (d.online) {
            spells.add(new long[]{d.onlineSince, now()});
        }
        long seconds = 0;
        for (long[] spell : spells) {
            seconds += Math.max(0, Math.min(spell[1], to) - Math.max(spell[0], from));
        }
        return seconds;
    }

    // ---------------------------------------------------------------- booking (the rider's side)

    /** Books a ride as /rider/book does; the answer says why when it cannot. */
    synchronized Answer bookAnswer(Map<String, String> form) {
        try {
            JsonObject body = success("Ride booked");
            body.add("Trip", book(form));
            return new Answer(200, body);
        } catch (Refusal refusal) {
            return new Answer(refusal.status, failure(refusal.getMessage()));
        }
    }

    /**
     * Books a ride of form's "kind" for the online driver (or the one named by driver_id) from
     * the form's places or the seed's, and returns the request (NewRequestModel's Trip) that the
     * driver's device is to be shown. A "broadcast" ride is a booking offered to every driver.
     */
    synchronized JsonObject book(Map<String, String> form) {
        String kind = form.getOrDefault("kind", "normal").trim().toLowerCase(Locale.US);
        int type;
        switch (kind) {
            case "normal": type = 1; break;
            case "rental": type = 2; break;
            case "corporate": type = 3; break;
            case "pool": type = 4; break;
            case "outstation": type = 5; break;
            case "booking": case "broadcast": type = 6; break;
            default: throw new Refusal(422, "Unknown ride kind " + kind
                    + " (normal, booking, broadcast, rental, outstation, corporate, pool)");
        }
        Driver driver = null;
        // a "broadcast" ride, or one booked with broadcast=Y, is offered to every driver
        if (!"broadcast".equals(kind) && !"Y".equalsIgnoreCase(form.get("broadcast"))) {
            String wanted = form.get("driver_id");
            for (Driver d : drivers.values()) {
                if (d.online && (wanted == null || wanted.equals(d.id)) && !busy(d, kind)) {
                    driver = d;
                    break;
                }
            }
            if (driver == null) {
                throw new Refusal(409, "No driver is online and free");
            }
        }
        // A normal ride goes straight to a driver waiting in a geofence queue, who leaves it.
        boolean fromQueue = driver != null && "normal".equals(kind) && driver.queueId != null;
        JsonObject places = seed.getAsJsonObject("places");
        Trip t = new Trip();
        t.id = String.valueOf(nextId++);
        t.number = nextTripNumber++;
        t.kind = kind;
        t.type = type;
        t.driverId = driver == null ? null : driver.id;
        t.rider = rider(form.get("rider_id"));
        t.status = fromQueue ? 2 : 1;
        t.pickup = place(form, "pickup", places.getAsJsonObject("pickup"));
        t.dropoff = place(form, "dropoff", places.getAsJsonObject("dropoff"));
        t.notes = form.getOrDefault("notes", "");
        t.paymentMode = Integer.parseInt(form.getOrDefault("payment_mode", "1"));
        t.requestTime = now() + ("booking".equals(kind) || "broadcast".equals(kind) ? 3600 : 0);
        t.otp = 1000 + RANDOM.nextInt(9000);
        t.vehicleTypeId = driver == null ? "1" : vehicleTypeOf(driver);
        if ("pool".equals(kind)) {
            // a rider joins the driver's open pool, or starts one
            t.poolId = openPool(driver);
            if (t.poolId == null) {
                t.poolId = String.valueOf(nextId++);
            }
        }
        trips.add(t);
        JsonObject request = request(t);
        if (fromQueue) {
            driver.queueId = null;
            request.addProperty("kind", "queue");
        }
        if (driver != null && bookingListener != null) {
            bookingListener.onBooked(driver.id, request);
        }
        // The rider (or the kiosk that booked) is given the ride's OTP; the driver's device is not
        JsonObject booked = request.deepCopy();
        booked.addProperty("otp", String.valueOf(t.otp));
        return booked;
    }

    /** Busy on a trip; a pool's riders do not keep its driver from more pool riders, nor an accepted booking or broadcast ride. */
    private boolean busy(Driver d, String kind) {
        for (Trip t : trips) {
            if ("pool".equals(kind) && "pool".equals(t.kind)) {
                continue;
            }
            if (d.id.equals(t.driverId) && (t.status == 4 || t.status == 5 || (t.status == 2 && t.type != 6))) {
                return true;
            }
        }
        return false;
    }

    /** The pool of the driver's accepted or running pool trips, or null. */
    private String openPool(Driver d) {
        for (Trip t : trips) {
            if ("pool".equals(t.kind) && d.id.equals(t.driverId) && t.status >= 1 && t.status <= 5) {
                return t.poolId;
            }
        }
        return null;
    }

    private JsonObject rider(String id) {
        JsonArray riders = seed.getAsJsonArray("riders");
        for (JsonElement r : riders) {
            if (r.getAsJsonObject().get("id").getAsString().equals(id)) {
                return r.getAsJsonObject();
            }
        }
        return riders.get(0).getAsJsonObject();
    }

    private static Place place(Map<String, String> form, String prefix, JsonObject otherwise) {
        String lat = form.get(prefix + "_latitude");
        String lng = form.get(prefix + "_longitude");
        if (lat != null && lng != null) {
            return new Place(form.getOrDefault(prefix + "_location", lat + "," + lng), Double.parseDouble(lat), Double.parseDouble(lng));
        }
        return new Place(otherwise.get("location").getAsString(), otherwise.get("latitude").getAsDouble(), otherwise.get("longitude").getAsDouble());
    }

    /** A booked ride as the new-request screens read it (NewRequestModel's Trip). */
    private JsonObject request(Trip t) {
        JsonObject r = new JsonObject();
        double metres = Geo.metres(t.pickup.lat, t.pickup.lng, t.dropoff.lat, t.dropoff.lng);
        r.addProperty("trip_id", t.id);
        r.addProperty("ride_id", t.id);
        r.addProperty("kind", t.kind);
        r.addProperty("type", t.type);
        r.addProperty("driver_id", t.driverId);
        r.addProperty("pickup_location", t.pickup.location);
        r.addProperty("pickup_latitude", String.valueOf(t.pickup.lat));
        r.addProperty("pickup_longitude", String.valueOf(t.pickup.lng));
        r.addProperty("dropoff_location", t.dropoff.location);
        r.addProperty("dropoff_latitude", String.valueOf(t.dropoff.lat));
        r.addProperty("dropoff_longitude", String.valueOf(t.dropoff.lng));
        r.addProperty("distance", round(metres / 1000));
        r.addProperty("duration", Math.round(metres / Geo.SPEED));
        r.addProperty("est_fare", round(fareFor(t.vehicleTypeId, metres / 1000, metres / Geo.SPEED, 0).get("total_fare").getAsDouble()));
        r.addProperty("request_time_out", String.valueOf(seed.get("request_time_out").getAsInt()));
        r.addProperty("arriving_radius", seed.get("arriving_radius").getAsDouble());
        r.addProperty("notes", t.notes);
        r.addProperty("passenger_name", t.rider.get("first_name").getAsString() + " " + t.rider.get("last_name").getAsString());
        r.addProperty("payment_mode", String.valueOf(t.paymentMode));
        r.addProperty("trip_request_time", t.requestTime);
        r.addProperty("is_scheduled", t.type == 6 ? "Y" : "N");
        r.addProperty("pool_id", t.poolId);
        r.addProperty("current_latitude", t.pickup.lat);
        r.addProperty("current_longitude", t.pickup.lng);
        return r;
    }

    /** Rides booked for a driver and not yet accepted or rejected, oldest first. */
    public synchronized List<JsonObject> bookedRides() {
        List<JsonObject> list = new ArrayList<>();
        for (Trip t : trips) {
            if (t.status == 1 && t.driverId != null) {
                list.add(request(t));
            }
        }
        return list;
    }

    synchronized void setBookingListener(BookingListener listener) {
        this.bookingListener = listener;
    }

    // ---------------------------------------------------------------- the trip flows

    /** The refusal of an act on a cancelled ride, in the words the app's callbacks look for. */
    static final String RIDE_CANCELLED = "This ride has been cancelled";

    /** Whether the trip was cancelled, by its driver (6) or its rider (8). */
    private static boolean cancelled(Trip t) {
        return t.status == 6 || t.status == 8;
    }

    /** Whether the driver's trip of this id was cancelled: the socket side's onError type 6. */
    synchronized boolean cancelled(String driverId, String tripId) {
        for (Trip t : trips) {
            if (t.id.equals(tripId)) {
                return driverId.equals(t.driverId) && cancelled(t);
            }
        }
        return false;
    }

    /** The call's trip: it must be the session driver's (or an open broadcast). */
    private Trip trip(Call call, String id) {
        for (Trip t : trips) {
            if (t.id.equals(id)) {
                if (t.driverId != null && !t.driverId.equals(call.driver.id)) {
                    throw new Refusal(403, "This trip is not yours");
                }
                return t;
            }
        }
        throw new Refusal(404, "No such trip");
    }

    private JsonObject accept(Call call, String prefix) {
        Trip t = trip(call, call.required("trip_id"));
        if (!prefix.equals(prefixOf(t))) {
            throw new Refusal(422, "This is a " + t.kind + " trip");
        }
        if (cancelled(t)) {
            throw new Refusal(422, RIDE_CANCELLED);
        }
        if (t.status != 1) {
            throw new Refusal(422, "This ride is no longer open");
        }
        if (t.type == 6) {
            // a booking is taken for later: it waits in the upcoming list
            t.status = 2;
            JsonObject body = detail(t);
            body.addProperty("message", "Booking accepted");
            return body;
        }
        t.status = 2;
        return detail(t);
    }

    private JsonObject reject(Call call) {
        Trip t = trip(call, call.required("trip_id"));
        if (cancelled(t)) {
            throw new Refusal(422, RIDE_CANCELLED);
        }
        if (t.status != 1) {
            throw new Refusal(422, "This ride is no longer open");
        }
        t.status = 7;
        return success("Ride rejected");
    }

    /**
     * A location ping of the driver: an accepted ride whose pickup the driver has come within
     * the seed's arriving_radius (metres) of is arriving, once; returns {kind, trip_id} of it, or
     * null.
     */
    synchronized JsonObject arriving(String driverId, double lat, double lng) {
        double radius = seed.get("arriving_radius").getAsDouble();
        for (Trip t : trips) {
            if (driverId.equals(t.driverId) && t.status == 2 && !arrivingTold.contains(t.id)
                    && Geo.metres(lat, lng, t.pickup.lat, t.pickup.lng) <= radius) {
                arrivingTold.add(t.id);
                JsonObject arriving = new JsonObject();
                arriving.addProperty("kind", t.kind);
                arriving.addProperty("trip_id", t.id);
                return arriving;
            }
        }
        return null;
    }

    /**
     * Whether the driver is online with a plan that has run out and was not yet told of it (once
     * per plan end): the socket side then sends subscriptionExpired.
     */
    synchronized boolean planRanOut(String driverId) {
        Driver d = drivers.get(driverId);
        if (d == null || !d.online || subscriptionLive(d)) {
            return false;
        }
        Long told = expiryTold.put(driverId, d.subscriptionEnd);
        return told == null || told != d.subscriptionEnd;
    }

    /**
     * The rider's side cancels a ride not yet started (requested, accepted or arrived): returns
     * the trip's driver and kind {driver_id, kind, trip_id} for the socket side to tell.
     */
    synchronized JsonObject cancelByRider(String tripId) {
        for (Trip t : trips) {
            if (t.id.equals(tripId)) {
                if (t.status != 1 && t.status != 2 && t.status != 4) {
                    throw new Refusal(422, "Only a ride not yet started can be cancelled");
                }
                t.status = 8;
                t.endTime = now();
                JsonObject cancelled = new JsonObject();
                cancelled.addProperty("driver_id", t.driverId);
                cancelled.addProperty("kind", t.kind);
                cancelled.addProperty("trip_id", t.id);
                return cancelled;
            }
        }
        throw new Refusal(404, "No such trip");
    }

    /** Moves the trip on from one of the given statuses. */
    private JsonObject move(Call call, int[] from, int to, String message) {
        Trip t = trip(call, call.required("trip_id"));
        boolean allowed = false;
        for (int status : from) {
            allowed |= t.status == status;
        }
        if (!allowed) {
            throw new Refusal(422, "The trip cannot move from status " + t.status + " to " + to);
        }
        t.status = to;
        JsonObject body = detail(t);
        body.addProperty("message", message);
        return body;
    }

    private JsonObject start(Call call) {
        JsonObject body = move(call, new int[]{2, 4}, 5, "Trip started");
        trip(call, call.p("trip_id")).startTime = now();
        return body;
    }

    /**
     * Ends a started trip: the distance is the one the device measured (km), else the length of
     * its path, else the straight line to the drop-off; a metered trip_fare overrides the fare.
     * The company's commission is taken from the wallet.
     */
    private JsonObject end(Call call) {
        Trip t = trip(call, call.required("trip_id"));
        if (t.status != 5) {
            throw new Refusal(422, "The trip has not started");
        }
        if (!call.p("dropoff_latitude").isEmpty() && !call.p("dropoff_longitude").isEmpty()) {
            // a device whose geocoder finds no name sends none: the booked name stays
            String name = call.p("dropoff_location").isEmpty() && t.dropoff != null ? t.dropoff.location : call.p("dropoff_location");
            t.dropoff = new Place(name, call.number("dropoff_latitude", 0), call.number("dropoff_longitude", 0));
        }
        double km = call.number("distance", 0);
        if (km <= 0) {
            km = Geo.pathMetres(call.p("trip_path")) / 1000;
        }
        if (km <= 0 && t.dropoff != null) {
            km = Geo.metres(t.pickup.lat, t.pickup.lng, t.dropoff.lat, t.dropoff.lng) / 1000;
        }
        t.endTime = now();
        t.distanceKm = round(km);
        t.fare = fareFor(t.vehicleTypeId, km, Math.max(0, t.endTime - t.startTime), t.tolls);
        if (!call.p("trip_fare").isEmpty()) {
            double metered = call.number("trip_fare", 0);
            t.fare.addProperty("trip_fare", metered);
            t.fare.addProperty("total_fare", round(metered + t.tolls));
        }
        Driver d = call.driver;
        double commissionPercent = d.subscriptionId == null ? 0 : subscription(d.subscriptionId).get("commission").getAsDouble();
        double commission = round(t.fare.get("trip_fare").getAsDouble() * commissionPercent / 100);
        t.fare.addProperty("commission", commission);
        t.fare.addProperty("driver_fare", round(t.fare.get("total_fare").getAsDouble() - commission));
        t.status = 9;
        if (commission > 0) {
            addMovement(d, -commission, "Commission for trip #" + t.number, "S", t.id, t.endTime);
        }
        JsonObject body = detail(t);
        body.addProperty("message", "Trip completed");
        return body;
    }

    private JsonObject cancelByDriver(Call call) {
        Trip t = trip(call, call.required("trip_id"));
        if (t.status != 2 && t.status != 4) {
            throw new Refusal(422, "Only an accepted trip not yet started can be cancelled");
        }
        t.status = 6;
        t.cancelReason = call.p("reason_for_cancel");
        t.endTime = now();
        return success("Trip cancelled");
    }

    private JsonObject addTolls(Call call) {
        Trip t = trip(call, call.required("trip_id"));
        if (t.status != 5) {
            throw new Refusal(422, "Tolls are added to a started trip");
        }
        double amount = call.number("amount", 0);
        if (amount <= 0) {
            throw new Refusal(422, "The amount must be above zero");
        }
        t.tolls = round(t.tolls + amount);
        JsonObject body = success("Toll added");
        body.addProperty("tolls_amount", t.tolls);
        return body;
    }

    /** A street hail: a started trip from where the driver is. */
    private JsonObject manualStart(Call call) {
        Driver d = call.driver;
        if (busy(d, "manual")) {
            throw new Refusal(422, "Finish your current trip first");
        }
        Trip t = new Trip();
        t.id = String.valueOf(nextId++);
        t.number = nextTripNumber++;
        t.kind = "manual";
        t.type = 1;
        t.manual = true;
        t.driverId = d.id;
        t.rider = guest();
        t.pickup = new Place(call.p("pickup_location"), call.number("pickup_latitude", 0), call.number("pickup_longitude", 0));
        t.requestTime = now();
        t.startTime = t.requestTime;
        t.status = 5;
        t.paymentMode = (int) call.number("payment_mode", 1);
        t.vehicleTypeId = call.p("cab_type_id").isEmpty() ? vehicleTypeOf(d) : call.p("cab_type_id");
        trips.add(t);
        return detail(t);
    }

    private JsonObject guest() {
        JsonObject g = new JsonObject();
        g.addProperty("id", "0");
        g.addProperty("first_name", "Guest");
        g.addProperty("last_name", "");
        g.addProperty("dial_code", "");
        g.addProperty("phone_no", "");
        g.addProperty("email", "");
        g.addProperty("image", "");
        return g;
    }

    private JsonObject poolComplete(Call call) {
        String poolId = call.required("pool_id");
        int unfinished = 0;
        for (Trip t : trips) {
            if (poolId.equals(t.poolId) && call.driver.id.equals(t.driverId) && t.status != 9 && t.status != 6 && t.status != 7 && t.status != 8) {
                unfinished++;
            }
        }
        if (unfinished > 0) {
            throw new Refusal(422, unfinished + " trips of this pool are still open");
        }
        return success("Pool completed");
    }

    /** The open rides offered to every driver, of the flow of the endpoint's prefix. */
    private JsonObject broadcastList(Call call, String prefix) {
        List<JsonObject> items = new ArrayList<>();
        for (Trip t : trips) {
            if (prefix.equals(prefixOf(t)) && t.driverId == null && t.status == 1) {
                items.add(historyItem(t));
            }
        }
        return page(success("Broadcast trips"), "History", items, call);
    }

    private JsonObject broadcastAccept(Call call) {
        Trip t = trip(call, call.required("trip_id"));
        if (t.driverId != null || t.status != 1) {
            throw new Refusal(422, cancelled(t) ? "The rider cancelled this ride" : "Another driver took this ride");
        }
        t.driverId = call.driver.id;
        t.vehicleTypeId = vehicleTypeOf(call.driver);
        t.status = 2;
        return success("Ride accepted");
    }

    /** Bookings the driver accepted and has not started yet. */
    private JsonObject upcoming(Call call) {
        JsonArray items = new JsonArray();
        for (Trip t : trips) {
            if (call.driver.id.equals(t.driverId) && t.type == 6 && t.status == 2) {
                items.add(historyItem(t));
            }
        }
        JsonObject body = success("Upcoming trips");
        body.add("History", items);
        return body;
    }

    /** A kiosk booking: the OTP must be a booked ride's, which then goes to this driver. */
    private JsonObject checkKioskOtp(Call call) {
        String otp = call.required("otp");
        for (Trip t : trips) {
            if (t.status == 1 && String.valueOf(t.otp).equals(otp) && (t.driverId == null || t.driverId.equals(call.driver.id))) {
                t.driverId = call.driver.id;
                t.status = 2;
                // The kiosk screen reads the trip it takes over from "Trip"
                JsonObject body = detail(t);
                JsonObject trip = new JsonObject();
                trip.addProperty("trip_id", t.id);
                trip.addProperty("dropoff_latitude", String.valueOf(t.dropoff.lat));
                trip.addProperty("dropoff_longitude", String.valueOf(t.dropoff.lng));
                body.add("Trip", trip);
                return body;
            }
        }
        throw new Refusal(422, "Invalid OTP");
    }

    private JsonObject timeDistance(Call call) {
        double metres = Geo.metres(call.number("pickup_latitude", 0), call.number("pickup_longitude", 0),
                call.number("dropoff_latitude", 0), call.number("dropoff_longitude", 0));
        JsonObject body = success("Time and distance");
        body.addProperty("distance", String.valueOf(Math.round(metres)));
        body.addProperty("duration", String.valueOf(Math.round(metres / Geo.SPEED)));
        return body;
    }

    private JsonObject sos(Call call) {
        trip(call, call.required("trip_id"));
        JsonObject alert = new JsonObject();
        alert.addProperty("id", String.valueOf(nextId++));
        alert.addProperty("title", "SOS sent");
        alert.addProperty("message", "SOS at " + call.p("address") + " (" + call.p("latitude") + "," + call.p("longitude") + "): " + call.p("comment"));
        alert.addProperty("date", now());
        call.driver.notifications.add(alert);
        return success("Your SOS was sent to the company and your emergency contacts");
    }

    private JsonObject submitIssue(Call call) {
        String title = call.required("title");
        call.required("description");
        return success("Thank you, your issue \"" + title + "\" was received");
    }

    // ---------------------------------------------------------------- earnings and history

    private static String prefixOf(Trip t) {
        switch (t.kind) {
            case "rental": return "rental/";
            case "outstation": return "outstation/";
            case "corporate": return "corporate/";
            case "pool": return "pool/";
            default: return "trip/";
        }
    }

    /**
     * Earnings (EarningModel) of the trips of one flow completed from start_date (seconds): type
     * "t" lists each trip to the end of end_date's day, "w" one line a day of the week that ends
     * at end_date (the next Monday's midnight). The total is what the riders paid: fares less
     * discount plus tax, tolls and fee, as the weekly screen takes it back to its Total fare; the
     * fee is a charge billed on top of the fares, of which none is billed here (the commission
     * comes out of the fare, from the wallet). The time online is the driver's within those dates.
     */
    private JsonObject earning(Call call, String prefix) {
        boolean week = "w".equalsIgnoreCase(call.p("type"));
        long from = startOfDay((long) call.number("start_date", now()));
        long to = startOfDay((long) call.number("end_date", now())) + (week ? 0 : 86400);
        double fare = 0, tax = 0, tolls = 0, discount = 0, cash = 0, bank = 0, total = 0;
        int completed = 0, cancelled = 0;
        Map<Integer, double[]> byPayment = new LinkedHashMap<>();
        Map<Long, JsonObject> lines = new LinkedHashMap<>();
        for (Trip t : trips) {
            if (!call.driver.id.equals(t.driverId) || !prefix.equals(prefixOf(t)) || t.endTime < from || t.endTime >= to) {
                continue;
            }
            if (t.status == 6) {
                cancelled++;
                continue;
            }
            if (t.status != 9) {
                continue;
            }
            completed++;
            JsonObject f = t.fare;
            fare += f.get("trip_fare").getAsDouble();
            tax += f.get("gov_tax").getAsDouble();
            tolls += f.get("tolls_amount").getAsDouble();
            discount += f.get("discount").getAsDouble();
            total += f.get("total_fare").getAsDouble();
            // cash stays with the driver; what riders paid otherwise is deposited to the bank
            if (t.paymentMode == 1) {
                cash += f.get("total_fare").getAsDouble();
            } else {
                bank += driverFare(t);
            }
            byPayment.computeIfAbsent(t.paymentMode, k -> new double[1])[0] += f.get("total_fare").getAsDouble();
            long key = week ? startOfDay(t.endTime) : t.endTime * 1000 + lines.size();
            JsonObject line = lines.get(key);
            if (line == null) {
                line = new JsonObject();
                line.addProperty("id", week ? String.valueOf(startOfDay(t.endTime)) : t.id);
                line.addProperty("request_time", week ? startOfDay(t.endTime) : t.requestTime);
                line.addProperty("payment_mode", t.paymentMode);
                line.addProperty("payment_name", paymentName(t.paymentMode));
                line.addProperty("is_manual", t.manual ? "Y" : "N");
                line.addProperty("final_amount", 0.0);
                line.addProperty("count", 0);
                lines.put(key, line);
            }
            line.addProperty("final_amount", round(line.get("final_amount").getAsDouble() + f.get("total_fare").getAsDouble()));
            line.addProperty("count", line.get("count").getAsInt() + 1);
        }
        JsonObject earning = new JsonObject();
        earning.addProperty("fare", round(fare));
        earning.addProperty("fee", 0.0);
        earning.addProperty("tax", round(tax));
        earning.addProperty("tolls", round(tolls));
        earning.addProperty("discount", round(discount));
        earning.addProperty("addition_discount", 0.0);
        earning.addProperty("surge", 0.0);
        earning.addProperty("cash", round(cash));
        earning.addProperty("bank_deposit", round(bank));
        earning.addProperty("total", round(total));
        earning.addProperty("completed_rides", completed);
        earning.addProperty("cancelled_rides", cancelled);
        JsonObject body = success("Earnings");
        body.add("Earning", earning);
        JsonArray tripLines = new JsonArray();
        lines.values().forEach(tripLines::add);
        body.add("Trips", tripLines);
        JsonArray payments = new JsonArray();
        for (Map.Entry<Integer, double[]> entry : byPayment.entrySet()) {
            JsonObject p = new JsonObject();
            p.addProperty("payment_mode", entry.getKey());
            p.addProperty("payment_name", paymentName(entry.getKey()));
            p.addProperty("amount", round(entry.getValue()[0]));
            payments.add(p);
        }
        body.add("Payment", payments);
        body.addProperty("online_time", onlineSeconds(call.driver, from, to));
        return body;
    }

    private static String paymentName(int mode) {
        return mode == 1 ? "Cash" : mode == 2 ? "Card" : "Wallet";
    }

    private double driverFare(Trip t) {
        return t.fare == null ? 0 : t.fare.get("driver_fare").getAsDouble();
    }

    /** The fare by the vehicle type's rates: base + per km + per minute, at least the minimum, plus tax and tolls. */
    private JsonObject fareFor(String vehicleTypeId, double km, double seconds, double tolls) {
        JsonObject type = vehicleType(vehicleTypeId);
        double base = type.get("base_fare").getAsDouble();
        double distanceFare = round(km * type.get("charge_per_kilometer").getAsDouble());
        double timeFare = round(seconds / 60 * type.get("ride_time_charge").getAsDouble());
        double tripFare = round(Math.max(type.get("minimum_fare").getAsDouble(), base + distanceFare + timeFare));
        double taxPercent = seed.get("tax_percent").getAsDouble();
        double tax = round(tripFare * taxPercent / 100);
        JsonObject fare = new JsonObject();
        fare.addProperty("base_fare", base);
        fare.addProperty("distance_fare", distanceFare);
        fare.addProperty("time_fare", timeFare);
        fare.addProperty("minimum_fare", type.get("minimum_fare").getAsDouble());
        fare.addProperty("charge_per_kilometer", type.get("charge_per_kilometer").getAsDouble());
        fare.addProperty("ride_time_charge", type.get("ride_time_charge").getAsDouble());
        fare.addProperty("trip_fare", tripFare);
        fare.addProperty("cabe_fare", tripFare);
        // the receipts show the tax as gov_tax, so the lines add up to the total
        fare.addProperty("service_tax", 0.0);
        fare.addProperty("gov_tax", tax);
        fare.addProperty("tolls_amount", tolls);
        fare.addProperty("discount", 0.0);
        fare.addProperty("additional_discount", 0.0);
        fare.addProperty("extra_charge", 0.0);
        fare.addProperty("surge_multiplier", 1.0);
        fare.addProperty("user_added_cancellation", 0.0);
        fare.addProperty("exchange_rate", 1.0);
        fare.addProperty("total_fare", round(tripFare + tax + tolls));
        fare.addProperty("passenger_fare", round(tripFare + tax + tolls));
        fare.addProperty("commission", 0.0);
        fare.addProperty("driver_fare", round(tripFare + tax + tolls));
        return fare;
    }

    private JsonObject vehicleType(String id) {
        for (JsonElement element : seed.getAsJsonArray("vehicle_types")) {
            if (element.getAsJsonObject().get("id").getAsString().equals(id)) {
                return element.getAsJsonObject();
            }
        }
        throw new Refusal(404, "No such vehicle type");
    }

    private String vehicleTypeOf(Driver d) {
        JsonObject vehicle = d.vehicleId == null ? null : vehicles.get(d.vehicleId);
        return vehicle == null ? "1" : vehicle.get("type_id").getAsString();
    }

    /** A trip in full (RideDetailAPIModel): Ride, User, Driver, Vehicle, VehicleType, OTP. */
    private JsonObject detail(Trip t) {
        JsonObject body = success("Trip detail");
        JsonObject ride = rideJson(t);
        body.add("Ride", ride);
        body.add("User", t.rider.deepCopy());
        Driver d = t.driverId == null ? null : drivers.get(t.driverId);
        if (d != null) {
            JsonObject driver = new JsonObject();
            driver.addProperty("id", d.id);
            driver.addProperty("first_name", d.firstName);
            driver.addProperty("last_name", d.lastName);
            driver.addProperty("phone_no", d.phoneNo);
            driver.addProperty("dial_code", d.dialCode);
            driver.addProperty("email", d.email);
            driver.addProperty("image", d.image);
            driver.addProperty("ratings", String.valueOf(averageRating(d)));
            driver.addProperty("total_reviews", "0");
            driver.add("Company", company.deepCopy());
            body.add("Driver", driver);
            JsonObject vehicle = d.vehicleId == null ? null : vehicles.get(d.vehicleId);
            if (vehicle != null) {
                JsonObject v = vehicle.deepCopy();
                JsonObject type = vehicleType(v.get("type_id").getAsString());
                v.add("type_name", type.get("title"));
                v.add("type", type.get("title"));
                body.add("Vehicle", v);
            }
        }
        JsonObject type = vehicleType(t.vehicleTypeId).deepCopy();
        type.add("type", type.get("title"));
        type.addProperty("vehicle_type", Integer.parseInt(t.vehicleTypeId));
        type.addProperty("price_type", 1);
        body.add("VehicleType", type);
        JsonArray otp = new JsonArray();
        JsonObject startOtp = new JsonObject();
        startOtp.addProperty("otp", t.otp);
        startOtp.addProperty("type", 1);
        otp.add(startOtp);
        body.add("OTP", otp);
        body.addProperty("pool_id", t.poolId);
        if ("pool".equals(t.kind)) {
            JsonObject pool = new JsonObject();
            pool.addProperty("id", t.poolId);
            body.add("Pool", pool);
        }
        return body;
    }

    private JsonObject rideJson(Trip t) {
        JsonObject ride = new JsonObject();
        ride.addProperty("id", t.id);
        ride.addProperty("trip_number", String.valueOf(t.number));
        // every status of a pool ride, and a completed or cancelled ride of any kind, as the app reads it
        ride.addProperty("status", "pool".equals(t.kind) || t.status == 9 || cancelled(t) ? appStatus(t.status) : t.status);
        ride.addProperty("type", t.type);
        ride.addProperty("service_type_id", "1");
        ride.addProperty("is_manual", t.manual ? "Y" : "N");
        ride.addProperty("is_pool", "pool".equals(t.kind) ? "Y" : "N");
        ride.addProperty("is_round_trip", "N");
        ride.addProperty("is_overdue", "N");
        ride.addProperty("payment_mode", t.paymentMode);
        ride.addProperty("request_time", t.requestTime);
        ride.addProperty("start_time", t.startTime);
        ride.addProperty("end_time", t.endTime);
        ride.addProperty("distance", t.distanceKm);
        ride.addProperty("notes", t.notes);
        ride.addProperty("pre_payment", "N");
        JsonObject location = new JsonObject();
        location.add("Origin", placeJson(t.pickup));
        location.add("Destination", placeJson(t.dropoff));
        ride.add("Location", location);
        JsonObject fare = t.fare != null ? t.fare.deepCopy() : estimate(t);
        if ("rental".equals(t.kind) || "outstation".equals(t.kind)) {
            // a rental or outstation fare is that of the package ridden (their receipts show it);
            // the distance and time ridden are inside it, so no distance or time fare is added
            fare.add("package_fare", fare.get("trip_fare"));
            fare.addProperty("distance_fare", 0.0);
            fare.addProperty("time_fare", 0.0);
        }
        ride.add("Fare", fare);
        return ride;
    }

    /**
     * A trip's status as the app reads it (the pool screens, the home screen's current trip, the
     * history details): 3 accepted, 9 arrived at the pickup, 5 on board, 8 dropped (completed), 6
     * cancelled by the driver or the rider (the others as they are).
     */
    private static int appStatus(int status) {
        switch (status) {
            case 2: return 3;
            case 4: return 9;
            case 9: return 8;
            case 8: return 6;
            default: return status;
        }
    }

    private JsonObject estimate(Trip t) {
        if (t.dropoff == null) {
            return fareFor(t.vehicleTypeId, 0, 0, t.tolls);
        }
        double metres = Geo.metres(t.pickup.lat, t.pickup.lng, t.dropoff.lat, t.dropoff.lng);
        return fareFor(t.vehicleTypeId, metres / 1000, metres / Geo.SPEED, t.tolls);
    }

    private static JsonObject placeJson(Place place) {
        JsonObject p = new JsonObject();
        p.addProperty("location", place == null ? null : place.location);
        p.addProperty("latitude", place == null ? "" : String.valueOf(place.lat));
        p.addProperty("longitude", place == null ? "" : String.valueOf(place.lng));
        return p;
    }

    /** A trip in a list (TripHistoryAPIModel / UpcomingAPIModel / BroadcastAPIModel item). */
    private JsonObject historyItem(Trip t) {
        JsonObject detail = detail(t);
        detail.remove("OTP");
        detail.remove("VehicleType");
        return detail;
    }

    // ---------------------------------------------------------------- other lists

    private JsonObject referral(Call call) {
        JsonObject body = success("Referral");
        body.addProperty("ref_code", call.driver.referralCode);
        body.addProperty("is_referral_enabled", "Y");
        body.addProperty("ref_program_type", "1");
        body.addProperty("referral_amount", 5.0);
        return body;
    }

    /** Drivers registered with this driver's referral code (ReferralHistoryModel), newest first. */
    private JsonObject referralHistory(Call call) {
        JsonArray referrals = new JsonArray();
        for (Driver d : drivers.values()) {
            if (d.referredBy.equals(call.driver.id)) {
                JsonObject referral = new JsonObject();
                referral.addProperty("id", d.id);
                referral.addProperty("referral_amount", 5.0);
                referral.addProperty("referral_date", d.registeredAt);
                referral.add("UserDetail", user(d));
                referrals.add(referral);
            }
        }
        JsonObject body = success("Referrals");
        body.add("Referral", newestFirst(referrals));
        return body;
    }

    /** The items of a list kept oldest first, newest first. */
    private static JsonArray newestFirst(JsonArray oldestFirst) {
        JsonArray newestFirst = new JsonArray();
        for (int i = oldestFirst.size() - 1; i >= 0; i--) {
            newestFirst.add(oldestFirst.get(i));
        }
        return newestFirst;
    }

    /**
     * A logged-in driver's documents (multipart parts "document<id>"); a document that expires
     * needs its date in document_expiry_dates ([{id, expiry_date}]).
     */
    private JsonObject uploadDocuments(Call call) {
        Map<String, String> expiries = new HashMap<>();
        if (!call.p("document_expiry_dates").isEmpty()) {
            for (JsonElement e : com.google.gson.JsonParser.parseString(call.p("document_expiry_dates")).getAsJsonArray()) {
                expiries.put(e.getAsJsonObject().get("id").getAsString(), e.getAsJsonObject().get("expiry_date").getAsString());
            }
        }
        Map<String, JsonObject> received = new HashMap<>();
        for (JsonElement element : seed.getAsJsonArray("documents")) {
            JsonObject document = element.getAsJsonObject();
            String id = document.get("id").getAsString();
            if (!call.p("document" + id).startsWith("file:")) {
                continue;
            }
            if (document.get("is_has_expiry").getAsBoolean() && !expiries.containsKey(id)) {
                throw new Refusal(422, "Please give the expiry date of " + document.get("title").getAsString());
            }
            JsonObject kept = new JsonObject();
            kept.addProperty("file", upload(call, "document" + id, call.driver.id));
            kept.addProperty("expiry_date", expiries.getOrDefault(id, ""));
            received.put(id, kept);
        }
        if (received.isEmpty()) {
            throw new Refusal(422, "Please select a document");
        }
        call.driver.documents.putAll(received);
        JsonObject body = success("Documents uploaded");
        body.addProperty("uploaded", received.size());
        return body;
    }

    /**
     * The company's incentives from the seed, running (IncentivesOnGoingModelAPI: each with its
     * target tiers and the driver's progress) or ended (IncentivesEndedAPIModel: the first tier
     * against what the driver did, and the amount of the best tier reached).
     */
    private JsonObject incentives(Call call, boolean ongoing) {
        Driver d = call.driver;
        JsonArray list = new JsonArray();
        JsonObject progress = null;
        for (JsonElement element : seed.getAsJsonArray("incentives")) {
            JsonObject seeded = element.getAsJsonObject();
            long start = now() - seeded.get("starts_days_ago").getAsLong() * 86400;
            long end = now() + seeded.get("ends_in_days").getAsLong() * 86400;
            if (ongoing != end > now()) {
                continue;
            }
            int done = 0;
            for (Trip t : trips) {
                if (d.id.equals(t.driverId) && t.status == 9 && t.endTime >= start && t.endTime <= end) {
                    done++;
                }
            }
            long hours = onlineSeconds(d, start, end) / 3600;
            JsonArray targets = seeded.getAsJsonArray("targets");
            JsonObject incentive = new JsonObject();
            incentive.addProperty("id", seeded.get("id").getAsString());
            incentive.addProperty("title", seeded.get("title").getAsString());
            if (ongoing) {
                progress = new JsonObject();
                progress.addProperty("id", d.id);
                progress.addProperty("no_of_trips", done);
                progress.addProperty("online_hours", hours);
                progress.addProperty("driver_rating", String.valueOf(averageRating(d)));
                incentive.addProperty("is_time_based", "N");
                JsonArray tiers = new JsonArray();
                for (JsonElement target : targets) {
                    JsonObject tier = target.getAsJsonObject().deepCopy();
                    tier.addProperty("is_rating_based", "Y");
                    tier.addProperty("is_time_based", "N");
                    tiers.add(tier);
                }
                incentive.add("target", tiers);
                incentive.add("User", progress);
            } else {
                JsonObject first = targets.get(0).getAsJsonObject();
                double amount = first.get("incentive_price").getAsDouble();
                for (JsonElement target : targets) {
                    JsonObject tier = target.getAsJsonObject();
                    if (done >= tier.get("no_of_trips_target").getAsInt() && hours >= tier.get("online_hours_required").getAsInt()) {
                        amount = tier.get("incentive_price").getAsDouble();
                    }
                }
                incentive.addProperty("incentive_id", seeded.get("id").getAsString());
                incentive.addProperty("amount", amount);
                incentive.addProperty("start_date", String.valueOf(start));
                incentive.addProperty("end_date", String.valueOf(end));
                incentive.addProperty("is_rating_based", "Y");
                incentive.addProperty("no_of_trips", done);
                incentive.addProperty("no_of_trips_target", first.get("no_of_trips_target").getAsInt());
                incentive.addProperty("total_online_hours", hours);
                incentive.addProperty("total_online_hours_target", first.get("online_hours_required").getAsInt());
                incentive.addProperty("rating", averageRating(d));
                incentive.addProperty("rating_target", first.get("rating").getAsDouble());
            }
            list.add(incentive);
        }
        JsonObject body = success("Incentives");
        body.add("Incentive", list);
        if (progress != null) {
            body.add("User", progress);
        }
        return body;
    }

    /**
     * Ratings (RatingsAPIModel): the completed trips, the riders' reviews of them (newest first)
     * and the average of their rates (the seed's average while none is rated).
     */
    private JsonObject ratings(Call call) {
        int done = 0;
        JsonArray reviews = new JsonArray();
        for (Trip t : trips) {
            if (call.driver.id.equals(t.driverId) && t.status == 9) {
                done++;
                if (t.rate > 0) {
                    JsonObject review = new JsonObject();
                    review.addProperty("id", t.id);
                    review.addProperty("date", t.ratedAt);
                    review.addProperty("rate", t.rate);
                    review.addProperty("review", t.review);
                    review.add("user_id", t.rider.get("id"));
                    review.add("user_first_name", t.rider.get("first_name"));
                    review.add("last_name", t.rider.get("last_name"));
                    review.add("user_image", t.rider.get("image"));
                    reviews.add(review);
                }
            }
        }
        JsonObject my = new JsonObject();
        my.addProperty("ratings", String.valueOf(averageRating(call.driver)));
        my.addProperty("total_trips", String.valueOf(done));
        my.addProperty("total_reviews", String.valueOf(reviews.size()));
        JsonObject body = success("Ratings");
        body.add("Myrating", my);
        body.add("Reviews", newestFirst(reviews));
        return body;
    }

    /**
     * The driver's rating, as every answer gives it: the average of the riders' rates of the
     * driver's completed trips, the seed's average while none is rated.
     */
    private double averageRating(Driver d) {
        int rated = 0;
        double sum = 0;
        for (Trip t : trips) {
            if (d.id.equals(t.driverId) && t.status == 9 && t.rate > 0) {
                rated++;
                sum += t.rate;
            }
        }
        return rated == 0 ? d.avgRating : round(sum / rated);
    }

    /** Keeps a chat message the driver sent ({to_id, trip_id, message}) with its trip. */
    synchronized void chatFromDriver(String driverId, Map<String, String> fields) {
        JsonObject m = new JsonObject();
        m.addProperty("from_id", driverId);
        m.addProperty("to_id", fields.getOrDefault("to_id", ""));
        m.addProperty("message", fields.getOrDefault("message", ""));
        chats.computeIfAbsent(fields.getOrDefault("trip_id", ""), k -> new ArrayList<>()).add(m);
    }

    /**
     * Keeps a chat message of the trip's rider to its driver; returns it with the trip's
     * {driver_id, trip_id} for the socket side to deliver.
     */
    synchronized JsonObject chatFromRider(String tripId, String message) {
        for (Trip t : trips) {
            if (t.id.equals(tripId) && t.driverId != null) {
                JsonObject m = new JsonObject();
                m.addProperty("from_id", t.rider.get("id").getAsString());
                m.addProperty("to_id", t.driverId);
                m.addProperty("message", message);
                chats.computeIfAbsent(tripId, k -> new ArrayList<>()).add(m);
                JsonObject told = m.deepCopy();
                told.addProperty("driver_id", t.driverId);
                told.addProperty("trip_id", tripId);
                return told;
            }
        }
        throw new Refusal(404, "No such trip with a driver");
    }

    /** The trip's chat so far, in order. */
    public synchronized List<JsonObject> chat(String tripId) {
        return new ArrayList<>(chats.getOrDefault(tripId, new ArrayList<>()));
    }

    /** The rider's side rates a completed trip (rate 1 to 5) with a review, once. */
    synchronized void rateByRider(String tripId, double rate, String review) {
        for (Trip t : trips) {
            if (t.id.equals(tripId)) {
                if (t.status != 9 || t.rate > 0 || rate < 1 || rate > 5) {
                    throw new Refusal(422, "Only a completed trip not yet rated takes a rate of 1 to 5");
                }
                t.rate = rate;
                t.review = review;
                t.ratedAt = now();
                return;
            }
        }
        throw new Refusal(404, "No such trip");
    }

    private JsonObject notifications(Call call) {
        List<JsonObject> items = new ArrayList<>();
        for (int i = call.driver.notifications.size() - 1; i >= 0; i--) {
            items.add(call.driver.notifications.get(i));
        }
        return page(success("Notifications"), "Notification", items, call);
    }

    private JsonObject serviceTypes(Call call) {
        JsonArray types = new JsonArray();
        for (JsonElement element : seed.getAsJsonArray("service_types")) {
            JsonObject type = element.getAsJsonObject().deepCopy();
            String id = type.get("id").getAsString();
            boolean selected = call.driver.serviceType.isEmpty() ? "Y".equals(type.get("is_default").getAsString())
                    : java.util.Arrays.asList(call.driver.serviceType.split(",")).contains(id);
            type.addProperty("is_selected", selected ? "Y" : "N");
            types.add(type);
        }
        JsonObject body = success("Service types");
        body.add("Servicetype", types);
        return body;
    }

    private JsonObject setServiceType(Call call) {
        call.driver.serviceType = call.required("service_type");
        return success("Service type saved");
    }

    private JsonObject addContact(Call call) {
        JsonObject contact = new JsonObject();
        contact.addProperty("id", String.valueOf(nextId++));
        contact.addProperty("name", call.required("name"));
        contact.addProperty("contact_no", call.p("dial_code") + call.required("phone_no"));
        call.driver.contacts.add(contact);
        return success("Contact added");
    }

    private JsonObject deleteContact(Call call) {
        String id = call.required("contact_id");
        if (!call.driver.contacts.removeIf(c -> c.get("id").getAsString().equals(id))) {
            throw new Refusal(404, "No such contact");
        }
        return success("Contact deleted");
    }

    /** Reward points: one point for each completed trip, 0.10 a point. */
    private JsonObject rewardHistory(Call call) {
        List<JsonObject> items = new ArrayList<>();
        for (Trip t : trips) {
            if (call.driver.id.equals(t.driverId) && t.status == 9) {
                JsonObject reward = new JsonObject();
                reward.addProperty("id", t.id);
                reward.addProperty("reward_amount_value", 0.10);
                reward.addProperty("reward_type", 1);
                items.add(reward);
            }
        }
        JsonObject body = success("Rewards");
        body.addProperty("total_point", items.size());
        body.addProperty("remaining_point", items.size() - redeemedPoints(call.driver));
        body.addProperty("total_amount", round(items.size() * 0.10));
        return page(body, "Reward", items, call);
    }

    private int redeemedPoints(Driver d) {
        int points = 0;
        for (Movement m : d.wallet) {
            if (m.description.startsWith("Redeemed ")) {
                points += Integer.parseInt(m.description.split(" ")[1]);
            }
        }
        return points;
    }

    private JsonObject redeemHistory(Call call) {
        int total = 0;
        for (Trip t : trips) {
            if (call.driver.id.equals(t.driverId) && t.status == 9) {
                total++;
            }
        }
        List<JsonObject> items = new ArrayList<>();
        for (Movement m : call.driver.wallet) {
            if (m.description.startsWith("Redeemed ")) {
                JsonObject r = new JsonObject();
                r.addProperty("id", m.id);
                r.addProperty("amount", m.amount);
                r.addProperty("point", Integer.parseInt(m.description.split(" ")[1]));
                r.addProperty("redeem_date", m.date);
                items.add(r);
            }
        }
        JsonObject body = success("Redeem history");
        body.addProperty("total_point", total);
        body.addProperty("total_used_point", redeemedPoints(call.driver));
        body.addProperty("remaining_point", total - redeemedPoints(call.driver));
        return page(body, "Reward", items, call);
    }

    /** Turns points into wallet money: no more than the points left. */
    private JsonObject redeem(Call call) {
        int points = (int) call.number("redeem_points", 0);
        int total = 0;
        for (Trip t : trips) {
            if (call.driver.id.equals(t.driverId) && t.status == 9) {
                total++;
            }
        }
        if (points <= 0 || points > total - redeemedPoints(call.driver)) {
            throw new Refusal(422, "You do not have that many points");
        }
        addMovement(call.driver, points * 0.10, "Redeemed " + points + " points", "S", "", now());
        return success("Points redeemed");
    }

    // ---------------------------------------------------------------- shuttle routes

    /**
     * The seed's shuttle trips as the server keeps them: status 0 not started, 1 running,
     * 2 completed, 3 cancelled; each stop's status 1 not yet reached, 2 the one a running trip
     * goes to next, 3 visited (the app's stop rows read 1 as a next stop, 2 as the current one,
     * anything else as a previous one); each booking's 0 booked, 1 on board, 2 dropped.
     */
    private List<JsonObject> shuttleTrips() {
        if (shuttleTrips == null) {
            shuttleTrips = new ArrayList<>();
            long now = now();
            for (JsonElement element : seed.getAsJsonArray("shuttle_trips")) {
                JsonObject trip = element.getAsJsonObject().deepCopy();
                long start = now + trip.get("start_in_minutes").getAsLong() * 60;
                trip.addProperty("start_time", start);
                int done = trip.get("status").getAsInt() == 2 ? 3 : 1;
                for (JsonElement stop : trip.getAsJsonArray("stops")) {
                    JsonObject s = stop.getAsJsonObject();
                    s.addProperty("status", done);
                    s.addProperty("arrival_time", start + s.get("minutes_after_start").getAsLong() * 60);
                }
                for (JsonElement booking : trip.getAsJsonArray("bookings")) {
                    booking.getAsJsonObject().addProperty("booking_status", 0);
                }
                shuttleTrips.add(trip);
            }
        }
        return shuttleTrips;
    }

    /** The call's shuttle trip: it must be the session driver's. */
    private JsonObject shuttleTrip(Call call) {
        String id = call.required("trip_id");
        for (JsonObject trip : shuttleTrips()) {
            if (trip.get("trip_id").getAsString().equals(id)) {
                if (!trip.get("driver_id").getAsString().equals(call.driver.id)) {
                    throw new Refusal(403, "This trip is not yours");
                }
                return trip;
            }
        }
        throw new Refusal(404, "No such shuttle trip");
    }

    /** A stop as the route's models read it (Stop.Location / PickupLocation). */
    private static JsonObject stopLocation(JsonObject trip, JsonObject stop, int order) {
        JsonObject l = new JsonObject();
        for (String key : new String[]{"route_location_id", "location_name", "location_address", "area", "zipcode",
                "latitude", "longitude", "status", "arrival_time"}) {
            l.add(key, stop.get(key));
        }
        l.add("route_id", trip.get("route_id"));
        l.addProperty("display_order", order);
        l.addProperty("location_type", order == 1 ? 1 : 2);
        l.addProperty("distance", 0);
        if (stop.has("actual_arrival_time")) {
            l.add("actual_arrival_time", stop.get("actual_arrival_time"));
        }
        JsonObject point = new JsonObject();
        point.addProperty("type", "Point");
        JsonArray coordinates = new JsonArray();
        coordinates.add(stop.get("longitude"));
        coordinates.add(stop.get("latitude"));
        point.add("coordinates", coordinates);
        l.add("location", point);
        return l;
    }

    /** The riders of the trip's bookings whose pickup (or drop-off) is the stop, as Stop.User. */
    private JsonArray passengers(JsonObject trip, String stopId, String end) {
        JsonArray users = new JsonArray();
        for (JsonElement element : trip.getAsJsonArray("bookings")) {
            JsonObject booking = element.getAsJsonObject();
            if (booking.get(end).getAsString().equals(stopId)) {
                JsonObject user = rider(booking.get("rider_id").getAsString()).deepCopy();
                user.add("booking_id", booking.get("booking_id"));
                user.add("booking_status", booking.get("booking_status"));
                users.add(user);
            }
        }
        return users;
    }

    /** A shuttle trip in full (RouteDetailModel.Trip): its stops with their passengers, and the vehicle. */
    private JsonObject shuttleDetail(JsonObject trip) {
        JsonObject t = new JsonObject();
        t.add("trip_id", trip.get("trip_id"));
        t.add("status", trip.get("status"));
        t.add("start_time", trip.get("start_time"));
        Driver d = drivers.get(trip.get("driver_id").getAsString());
        JsonObject vehicle = d == null || d.vehicleId == null ? null : vehicles.get(d.vehicleId);
        if (vehicle != null) {
            JsonObject v = vehicle.deepCopy();
            v.addProperty("brand_name", title(seed.getAsJsonArray("brands"), v.get("brand_id").getAsString()));
            v.add("no_of_seat", trip.get("no_of_seat"));
            t.add("Vehicle", v);
        }
        JsonArray stops = new JsonArray();
        int order = 1;
        for (JsonElement element : trip.getAsJsonArray("stops")) {
            JsonObject stop = element.getAsJsonObject();
            JsonObject s = new JsonObject();
            s.add("location", stopLocation(trip, stop, order++));
            String id = stop.get("route_location_id").getAsString();
            s.add("pickup_pass", passengers(trip, id, "pickup"));
            s.add("dropoff_pass", passengers(trip, id, "dropoff"));
            stops.add(s);
        }
        t.add("Stops", stops);
        return t;
    }

    private JsonObject shuttleTripBody(JsonObject trip, String message) {
        JsonObject body = shuttleDetail(trip);
        body.addProperty("success", true);
        body.addProperty("message", message);
        return body;
    }

    private JsonObject shuttleRouteBody(JsonObject trip, String message) {
        JsonObject body = success(message);
        body.add("Trip", shuttleDetail(trip));
        return body;
    }

    /** Upcoming (not started or running) or past (completed or cancelled) trips, one page (ShuttleUpcomingAPIModel). */
    private JsonObject shuttleList(Call call, boolean past) {
        return page(success("Shuttle trips"), "Trips", shuttleItems(call.driver, past), call);
    }

    /** The driver's upcoming or past shuttle trips, as the lists give them. */
    private List<JsonObject> shuttleItems(Driver d, boolean past) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject trip : shuttleTrips()) {
            int status = trip.get("status").getAsInt();
            if (trip.get("driver_id").getAsString().equals(d.id) && (status >= 2) == past) {
                JsonArray stops = trip.getAsJsonArray("stops");
                JsonObject item = new JsonObject();
                item.add("trip_id", trip.get("trip_id"));
                item.add("status", trip.get("status"));
                item.add("start_time", trip.get("start_time"));
                item.add("no_of_seat", trip.get("no_of_seat"));
                item.addProperty("no_of_stops", stops.size());
                item.add("pickup_location", stopLocation(trip, stops.get(0).getAsJsonObject(), 1));
                item.add("dropoff_location", stopLocation(trip, stops.get(stops.size() - 1).getAsJsonObject(), stops.size()));
                items.add(item);
            }
        }
        return items;
    }

    private JsonObject shuttleStart(Call call) {
        JsonObject trip = shuttleTrip(call);
        if (trip.get("status").getAsInt() != 0) {
            throw new Refusal(422, "This trip has already started");
        }
        trip.addProperty("status", 1);
        markCurrentStop(trip);
        return shuttleTripBody(trip, "Trip started");
    }

    /** The first stop not yet visited becomes the current one (status 2). */
    private static void markCurrentStop(JsonObject trip) {
        for (JsonElement element : trip.getAsJsonArray("stops")) {
            if (element.getAsJsonObject().get("status").getAsInt() != 3) {
                element.getAsJsonObject().addProperty("status", 2);
                return;
            }
        }
    }

    /**
     * The shuttle is at the next stop of its route: the stop is visited, the riders on board
     * whose drop-off it is leave, and the stop after it becomes the current one. Stops are
     * served in their order.
     */
    private JsonObject shuttleArrived(Call call) {
        JsonObject trip = shuttleTrip(call);
        if (trip.get("status").getAsInt() != 1) {
            throw new Refusal(422, "The trip is not running");
        }
        String stopId = call.required("route_location_id");
        for (JsonElement element : trip.getAsJsonArray("stops")) {
            JsonObject stop = element.getAsJsonObject();
            if (stop.get("status").getAsInt() == 3) {
                continue;
            }
            if (!stop.get("route_location_id").getAsString().equals(stopId)) {
                throw new Refusal(422, "The next stop is " + stop.get("location_name").getAsString());
            }
            stop.addProperty("status", 3);
            stop.addProperty("actual_arrival_time", now());
            for (JsonElement b : trip.getAsJsonArray("bookings")) {
                JsonObject booking = b.getAsJsonObject();
                if (booking.get("dropoff").getAsString().equals(stopId) && booking.get("booking_status").getAsInt() == 1) {
                    booking.addProperty("booking_status", 2);
                }
            }
            markCurrentStop(trip);
            return shuttleTripBody(trip, "Arrived at " + stop.get("location_name").getAsString());
        }
        throw new Refusal(422, "Every stop has been visited");
    }

    private JsonObject shuttleComplete(Call call) {
        JsonObject trip = shuttleTrip(call);
        if (trip.get("status").getAsInt() != 1) {
            throw new Refusal(422, "The trip is not running");
        }
        for (JsonElement stop : trip.getAsJsonArray("stops")) {
            if (stop.getAsJsonObject().get("status").getAsInt() != 3) {
                throw new Refusal(422, "Stops of this trip are still to be served");
            }
        }
        trip.addProperty("status", 2);
        return shuttleRouteBody(trip, "Trip completed");
    }

    private JsonObject shuttleCancel(Call call) {
        JsonObject trip = shuttleTrip(call);
        if (trip.get("status").getAsInt() >= 2) {
            throw new Refusal(422, "This trip has ended");
        }
        trip.addProperty("status", 3);
        trip.addProperty("cancel_reason", call.p("reason_for_cancel"));
        return shuttleRouteBody(trip, "Trip cancelled");
    }

    /** The riders still to board at a stop (ShuttleSavedPassengerListAPI). */
    private JsonObject shuttlePassengers(Call call) {
        JsonObject trip = shuttleTrip(call);
        JsonArray waiting = new JsonArray();
        for (JsonElement user : passengers(trip, call.required("location_id"), "pickup")) {
            if (user.getAsJsonObject().get("booking_status").getAsInt() == 0) {
                waiting.add(user);
            }
        }
        JsonObject body = success("Passengers");
        body.add("Pessenger", waiting);
        return body;
    }

    /** Boards the riders of the bookings (comma-separated ids) of a running trip. */
    private JsonObject shuttleSetPassenger(Call call) {
        JsonObject trip = shuttleTrip(call);
        if (trip.get("status").getAsInt() != 1) {
            throw new Refusal(422, "The trip is not running");
        }
        List<JsonObject> boarding = new ArrayList<>();
        for (String id : call.required("booking_id").split(",")) {
            JsonObject found = null;
            for (JsonElement b : trip.getAsJsonArray("bookings")) {
                if (b.getAsJsonObject().get("booking_id").getAsString().equals(id.trim())) {
                    found = b.getAsJsonObject();
                }
            }
            if (found == null || found.get("booking_status").getAsInt() != 0) {
                throw new Refusal(404, "No such shuttle booking waiting: " + id);
            }
            boarding.add(found);
        }
        boarding.forEach(b -> b.addProperty("booking_status", 1));
        return success("Passengers on board");
    }

    // ---------------------------------------------------------------- helpers

    /**
     * Puts one page of items under the key, by the call's start (or offset) and limit, with
     * "is_last".
     */
    private static JsonObject page(JsonObject body, String key, List<JsonObject> items, Call call) {
        int start = (int) call.number("start", call.number("offset", 0));
        int limit = (int) call.number("limit", items.size() == 0 ? 10 : items.size());
        JsonArray array = new JsonArray();
        for (int i = start; i < items.size() && i < start + limit; i++) {
            array.add(items.get(i));
        }
        body.add(key, array);
        body.addProperty("is_last", start + limit >= items.size() ? "Y" : "N");
        return body;
    }

    private static List<JsonObject> toList(JsonArray array) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement element : array) {
            list.add(element.getAsJsonObject().deepCopy());
        }
        return list;
    }

    private static JsonObject withArray(JsonObject body, String key, JsonArray array) {
        body.add(key, array.deepCopy());
        return body;
    }

    private static JsonObject withList(JsonObject body, String key, List<JsonObject> list) {
        JsonArray array = new JsonArray();
        list.forEach(item -> array.add(item.deepCopy()));
        body.add(key, array);
        return body;
    }

    private static String title(JsonArray items, String id) {
        for (JsonElement element : items) {
            if (element.getAsJsonObject().get("id").getAsString().equals(id)) {
                return element.getAsJsonObject().get("title").getAsString();
            }
        }
        return "";
    }

    static JsonObject success(String message) {
        JsonObject body = new JsonObject();
        body.addProperty("success", true);
        body.addProperty("message", message);
        return body;
    }

    static JsonObject failure(String message) {
        JsonObject body = new JsonObject();
        body.addProperty("success", false);
        body.addProperty("message", message);
        return body;
    }

    private static double round(double value) {
        return Math.round(value * 100) / 100.0;
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static long startOfDay(long seconds) {
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.setTimeInMillis(seconds * 1000);
        calendar.set(java.util.Calendar.HOUR_OF_DAY, 0);
        calendar.set(java.util.Calendar.MINUTE, 0);
        calendar.set(java.util.Calendar.SECOND, 0);
        calendar.set(java.util.Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis() / 1000;
    }
}
