// Portal stand-in (stubs/portal): a small HTTPS server that plays the insurer's web service for the
// app's tests and start command. It answers the app's calls in network/VolleySingleton and
// network/retrofit from the made-up records in data.json (filtered by what the request asks), keeps
// what the app submits in memory, and serves the letters and documents under files/.
//
// Run (JDK 17 source launcher, gson 2.10.1 on the class path):
//   java -cp gson-2.10.1.jar stubs/portal/Portal.java <work dir> [watch]
// At start it makes <work dir>/portal.p12 (a certificate for the app's three host names, localhost
// and 127.0.0.1) and <work dir>/truststore.p12 (password changeit), serves HTTPS on port 443
// of -Dportal.ip, default 127.0.0.1 (-Dportal.port to change the port) and prints "PORTAL READY". The app's JVM needs
// -Djdk.net.hosts.file=stubs/portal/hosts -Djavax.net.ssl.trustStore=<work dir>/truststore.p12
// -Djavax.net.ssl.trustStorePassword=changeit. One line per request is logged on stderr.
// Commands on stdin, one reply line each on stdout: "reset" (reload data.json, forget submissions),
// "set <key> <value>" (e.g. "set version 2.0.0"), "table <name>" (a table as JSON).
// With "watch" it exits when stdin closes (its parent died).

import com.google.gson.*;
import com.sun.net.httpserver.*;

import javax.imageio.ImageIO;
import javax.net.ssl.*;
import java.awt.image.BufferedImage;
import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.KeyStore;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.function.BiFunction;
import java.util.regex.*;

public class Portal {
    static final String ASMX = "claimdata_web.asmx/";
    static final String HR_CLAIM = "Claim No;Patient Name;Admission Date;Discharge Date;Claim Received Date;ClaimType;UserName;ID Card Number;";
    static Path src;
    static JsonObject data;
    static int seq;
    static final Map<String, String> otps = new HashMap<>();
    static final Map<String, byte[]> uploads = new HashMap<>();

    /** A generic answer: rows of a table that match the filters, projected; 'empty' is the failure reply. */
    record Route(String table, String filters, String out, String empty, boolean api) {}

    static final Map<String, Route> ROUTES = new HashMap<>();
    static final Map<String, BiFunction<Map<String, String>, JsonObject, JsonElement>> SPECIAL = new HashMap<>();

    static void asmx(String name, String table, String filters, String out, String empty) {
        ROUTES.put(ASMX + name.toLowerCase(), new Route(table, filters, out, empty, false));
    }

    static void api(String path, String table, String filters, String out, String empty) {
        ROUTES.put(path.toLowerCase(), new Route(table, filters, out, empty, true));
    }

    // Filters: "param=field" joined by ';'. param may be "a|b" (first given) or 'literal; field may be
    // "f1|f2" (any matches). Field prefix '~' = contains, '?' = equals; both skip when the value is empty.
    // A row value "*" or an array of values matches too. Out: "key", "key<source" or "key=constant".
    // Empty: null (JA: [{"error":"Data not found."}], API: {"data":[]}), "msg" (error in [0] / data[0]),
    // "!msg" (error at the root), "KEY1|KEY2:msg" (other keys).
    static {
        asmx("CORPBANNER", "banners", "Policyno=_pol", null, null);
        asmx("GETPOLLIST", "policies", "UserName=_user", null, null);
        asmx("GetPolTNC", "tnc", "PolicyNo=_pol", null, null);
        asmx("ESCALATIONMATRIX", "escalation", "PolicyNo=_pol", null, null);
        asmx("InsDetails", "insured", "UserName=_user", null, null);
        asmx("GetEcard", "ecards", "CardNo=ID Card Number;Policyno=PolicyNumber", null, null);
        asmx("CLAIMDETAILSALL", "claims", "UserName=_user", null, null);
        asmx("CLAIMBYCARDNO", "claims", "UserName=_user;CardNo=ID Card Number", null, null);
        asmx("CLAIMBYCLAIMNO", "claims", "UserName=_user;ClaimNo=Claim No", null, null);
        asmx("CASHLESSDETAILSALL", "cashless", "UserName=_user", null, null);
        asmx("CASHLESSBYCARDNO", "cashless", "UserName=_user;CardNo=ID Card Number", "Admission Date;Claim status<Cashless status;"
                + "Cashless Amount;Claim No;Claim Received Date;Discharge Date;Patient Name;ID Card Number", null);
        asmx("CASHLESSBYCLAIMNO", "cashless", "UserName=_user;ClaimNo=Claim No", "INSCODE;Discharge Date;Approved Amount;Admission Date;"
                + "Cashless Amount;Cashless Approval Date/Time;Codeno;Claim No;Cashless status;Cashless Received Date/Time;OrderNo;"
                + "polfrom;Hospital Name;Transaction Type;Proposer Name;Patient Name;APPDATE;ID Card Number", null);
        for (String t : "ECARDPDF CLSETTLEDPDF CLINTAPPLETTERPDF CLFURAPPLETTERPDF CLQLETTERPDF CLREJLETTERPDF RISETTLEDPDF RIQUERYLETTERPDF RIREJLETTERPDF RIDEDDET".split(" "))
            asmx(t, "letters", "'" + t + "=_type;ClaimNo|CardNo=_key", null, "Letter not found.");
        asmx("NETSTATE", "hospitals", "", "State", null);
        asmx("NETCITY", "hospitals", "NetState=State", "City", null);
        asmx("NETHOSPITAL", "hospitals", "NetState=State;NetCity=City", null, null);
        asmx("NETHOSPITALBYPIN", "hospitals", "Pincode=Pincode", null, "Invalid pincode.");
        asmx("PPNCITY", "hospitals", "'Y=_ppn", "PPNCITY<City", null);
        asmx("PPNHOSPITAL", "hospitals", "'Y=_ppn;ppncity=City", null, null);
        asmx("GETHOSPITALBYPINNAME", "hospitals", "SearchValue=~Pincode|Hospital Name|City",
                "PPN<_ppn;Latitude;Longitude;NetworkName<Hospital Name;Address;Flag=N;INSURANCE_COMP=Acme Health Insurance", null);
        asmx("GEOBRANCH", "branches", "", "City;Latitude;Longitude;ADDRESS", null);
        asmx("BRANCHES", "branches", "", null, null);
        asmx("GetHospType", "hospTypes", "", null, null);
        asmx("Validatepolno", "poltypes", "PolicyNo=_pol", "poltype", "Invalid policy no.");
        asmx("GETPOLTYPE", "poltypes", "PolicyNo=_pol", "PolType", "Invalid policy no.");
        asmx("GetMemberDetails", "insured", "NewPolicyNo=_pol", "MEMNAME<Name;MEMCARDNO<ID Card Number", null);
        asmx("GetCardMemberDetails", "insured", "NewPolicyNo=_pol;CardNo=_family", "MEMNAME<Name;MEMCARDNO<ID Card Number", null);
        asmx("GetInsuredDetails", "bank", "PolicyNo=Polno;CardNo=Cardno", null, "Invalid card number.");
        asmx("GetAccType", "accTypes", "", null, null);
        asmx("GetBankName", "banks", "", "BankName", null);
        asmx("ValidateIfsc", "banks", "IFSC=_ifsc", "status=Valid;BankName;BankAddress", "Invalid IFSC code.");
        asmx("GETQUERY", "queries", "CardNo=_card", null, null);
        asmx("GETFAQ", "faq", "PolNo=_pol", null, null);
        asmx("VALIDATEAGPOLNO", "agentPolicies", "USERNAME=_user;POLNO=PolicyNumber", "Status=VALID POLICY", "Status:INVALID POLICY");
        asmx("VIEWPOLDETAIL", "agentPolicies", "USERNAME=_user;POLNO=PolicyNumber", "Policy Number<PolicyNumber;Name<ProposerName;Policy From<PolicyStartDate", null);
        api("selfcare/CORPLOGO", "corplogo", "policynumber=POLICYNO", null, "!error|ERROR:Policy not found.");
        api("selfcare/ViewDocuments", "documents", "FileNo=_claim", null, null);
        api("ClaimForm/ProviderType", "providerTypes", "", null, null);
        api("ClaimForm/StatesName", "states", "", null, null);
        api("ClaimForm/CityName", "cities", "StateCode=StateCode", null, null);
        api("ClaimForm/HospitalList", "hospitals", "HospitalType=?_type;StateName=?State;CityName=?City;HospitalName=~Hospital Name",
                "ProviderCode<_code;ProviderName<Hospital Name;HospitalType<_type;City;State;ProviderAddress<Address;HospitalContactNo<Phone", null);
        api("ClaimForm/GetBankName", "banks", "IfscCode=_ifsc", "BankName;BankAddress", "!Invalid IFSC code.");
        api("ClaimForm/TypeOfClaim", "claimTypes", "", null, null);
        api("ClaimForm/PrePostClaims", "prepost", "PolicyNumber=_pol;CardNumber=_card", null, null);
        api("ClaimForm/EmployeeDetails", "employees", "PolicyNumber=PolicyNumber;CardNumber=CardNumber", null, "!Data not found.");
        api("ClaimForm/MemberDetailAll", "insured", "PolicyNumber=_pol;CardNumber=_family", "MemberCardNumber<ID Card Number;"
                + "EmployeeCardNumber<_family;MemberName<Name;DOB<_dob;Gender;Age;MemberCode<_memcode;Relationship<RELATIONSHIP", null);
        api("ClaimForm/CheckList", "checklist", "TypeOfClaim=_type", null, null);
        api("ClaimForm/DocumentType", "doctypes", "TypeOfClaim=_type", null, null);
        api("selfcare/QueryCategory", "queryCategories", "", null, null);
        api("selfcare/QueryRelatedTo", "queryTopics", "GroupCode=_group", null, null);
        api("Selfcare/QueryList", "queryClaims", "UserName=_user;PolicyNumber=PolicyNumber", null, null);
        api("Selfcare/ImportantDoc", "links", "Policy_Number=_pol", null, "!{\"message\":\"No documents for this policy.\"}");
        api("HR/ClaimsList", "hrCriteria", "Username=_user;'claims=_type", null, null);
        api("HR/EcardList", "hrCriteria", "Username=_user;'ecard=_type", null, null);

        // The insured list sends a row's employee code as UserName (From=hrsearch): that employee's family's claims.
        SPECIAL.put(ASMX + "claimdetailsall", (p, b) -> {
            JsonArray out = new JsonArray();
            for (JsonObject m : select("insured", "UserName=Employee Code", p))
                for (JsonObject c : select("claims", "'" + str(m, "ID Card Number") + "=ID Card Number", p)) out.add(project(c, null));
            return out.isEmpty() ? answer(ROUTES.get(ASMX + "claimdetailsall"), p) : out;
        });
        SPECIAL.put("selfcare/validateuser", (p, b) -> {
            JsonObject u = first("users", "UserName=UserName", p);
            if (u == null || !str(u, "_password").equals(p.get("Password"))) return wrap(obj("error", "Invalid username or password."));
            return wrap(project(u, null));
        });
        SPECIAL.put("selfcare/getotp", (p, b) -> {
            JsonObject u = first("users", "MobileNo=Mobno", p);
            if (u == null) return wrap(obj("ERROR", "Mobile number is not registered."));
            otps.put(p.get("MobileNo"), str(u, "_otp"));
            return wrap(obj("Message", "OTP sent to " + p.get("MobileNo") + "."));
        });
        SPECIAL.put("selfcare/verifyotp", (p, b) -> {
            String otp = otps.get(p.get("MobileNo"));
            if (otp == null || !otp.equals(p.get("OTP"))) return wrap(obj("error", "Invalid OTP."));
            otps.remove(p.get("MobileNo"));
            return wrap(project(first("users", "MobileNo=Mobno", p), null));
        });
        SPECIAL.put(ASMX + "changepass", (p, b) -> {
            JsonObject u = first("users", "UserName=UserName", p);
            if (u == null || !str(u, "_password").equals(p.get("Password"))) return arr(obj("Status", "Invalid username or old password."));
            u.addProperty("_password", p.get("NewPass"));
            return arr(obj("Status", "Password changed successfully"));
        });
        SPECIAL.put(ASMX + "forgetpassword", (p, b) -> {
            JsonObject u = first("users", "UserName=UserName;MobileNo=Mobno;EmailId=EmailId", p);
            if (u == null) return arr(obj("error", "Details do not match our records."));
            return arr(obj("Status", "Your password has been sent to " + str(u, "EmailId") + "."));
        });
        SPECIAL.put(ASMX + "signup", (p, b) -> {
            JsonObject m = first("insured", "CardNo=ID Card Number;PolicyNo=_pol;DOB=_dob", p);
            if (m == null) return wrap(obj("error", "Card number, policy number and date of birth do not match."));
            if (first("users", "UserName=UserName", p) != null) return wrap(obj("error", "User name already taken."));
            JsonObject u = obj("UserName", p.get("UserName"), "_password", p.get("Password"), "Mobno", p.get("MobileNo"), "EmailId", p.get("Email"),
                    "UserType", "U", "PolicyNo", str(m, "_pol"), "CardNo", str(m, "ID Card Number"), "DisplayName", str(m, "Name"));
            fill(u, data.getAsJsonObject("defaults").getAsJsonObject("users"));
            data.getAsJsonArray("users").add(u);
            return wrap(obj("Status", "Registered successfully."));
        });
        SPECIAL.put(ASMX + "setdefaultpol", (p, b) -> {
            List<JsonObject> pols = select("policies", "USERNAME=_user", p);
            JsonObject u = first("users", "USERNAME=UserName", p);
            JsonObject corp = first("corplogo", "POLNO=POLICYNO", p);
            if (u == null || pols.stream().noneMatch(r -> str(r, "POLICYNO").equalsIgnoreCase(p.get("POLNO"))))
                return arr(obj("Status", "Policy not found."));
            for (JsonObject r : pols) r.addProperty("DEFAULT", str(r, "POLICYNO").equalsIgnoreCase(p.get("POLNO")) ? "1" : "0");
            u.addProperty("PolicyNo", p.get("POLNO"));
            if (corp != null) u.addProperty("CardNo", str(corp, "CARDNO"));
            return arr(obj("Status", "Successfully Updated."));
        });
        SPECIAL.put(ASMX + "saveclaimintimation", (p, b) -> {
            if (first("insured", "Polno=_pol;Cardno=ID Card Number", p) == null) return arr(obj("error", "Invalid policy or card number."));
            String ref = String.format("CI26-%04d", ++seq);
            JsonObject rec = paramsObj(p);
            rec.addProperty("ReferenceId", ref);
            data.getAsJsonArray("intimations").add(rec);
            return arr(obj("ReferenceId", ref, "Status", "Claim intimation registered, reference " + ref + "."));
        });
        SPECIAL.put("selfcare/saveecsintimation", (p, b) -> {
            JsonObject r = first("bank", "Polno=Polno;CardNumber=Cardno", p);
            if (r == null) return wrap(obj("error", "Invalid card number."));
            String[] map = {"AccountHolderName", "AccHolderName", "AccountNumber", "AccountNumber", "AccountType", "AccountType",
                    "Bankname", "BankName", "BankAddress", "BankAddr", "IfscCode", "BankIfsc"};
            for (int i = 0; i < map.length; i += 2) if (p.get(map[i + 1]) != null) r.addProperty(map[i], p.get(map[i + 1]));
            JsonObject rec = b.deepCopy();
            rec.addProperty("Imagecode", "<" + p.getOrDefault("Imagecode", "").length() + " base64 chars>");
            data.getAsJsonArray("ecs").add(rec);
            return wrap(obj("Status", "ECS details saved."));
        });
        SPECIAL.put("claimform/submiteclaim", (p, b) -> {
            JsonObject m = first("insured", "PolicyNumber=_pol;PatientCardNumber=ID Card Number", p);
            if (m == null) return obj("error", obj("code", "404", "message", "Invalid policy or card number."));
            String no = String.format("RI26-%04d", 100 + ++seq), today = today();
            JsonObject c = obj("_user", m.get("_user").deepCopy(), "Claim No", no, "Claim status", "Claim Received",
                    "Patient Name", str(m, "Name"), "ID Card Number", str(m, "ID Card Number"), "POLNO", str(m, "_pol"),
                    "Admission Date", p.getOrDefault("AdmissionDate", ""), "admindate", p.getOrDefault("AdmissionDate", ""),
                    "Discharge Date", p.getOrDefault("DischargeDate", ""), "Claim Received Date", today,
                    "Claim Amount", p.getOrDefault("ClaimAmount", "0"), "Bill Amount", p.getOrDefault("ClaimAmount", "0"),
                    "Hospital Name", p.getOrDefault("HospitalName", ""), "Treatment Type", p.getOrDefault("TypeOfClaim", ""));
            fill(c, data.getAsJsonObject("defaults").getAsJsonObject("claims"));
            data.getAsJsonArray("claims").add(c);
            JsonObject rec = b.deepCopy();
            if (rec.has("DocumentDetails") && rec.get("DocumentDetails").isJsonArray()) {
                int i = 0;
                for (JsonElement e : rec.getAsJsonArray("DocumentDetails")) {
                    JsonObject d = e.getAsJsonObject();
                    String fn = str(d, "FileName").toLowerCase(), ext = fn.contains(".") ? fn.substring(fn.lastIndexOf('.')) : "";
                    String name = "uploads/" + no.toLowerCase() + "-" + ++i + ext;
                    try { uploads.put(name, Base64.getMimeDecoder().decode(str(d, "FileData"))); } catch (IllegalArgumentException x) { uploads.put(name, new byte[0]); }
                    data.getAsJsonArray("documents").add(obj("_claim", no, "DOCTYPE", str(d, "DocumentType"), "FILENAME", str(d, "FileName"),
                            "FilePath", "https://www.claims-portal.example/files/" + name));
                    d.remove("FileData");
                }
            }
            data.getAsJsonArray("eclaims").add(rec);
            return wrap(obj("ClaimNumber", no, "Remark", "Claim submitted successfully.", "Status", "Claim Received"));
        });
        SPECIAL.put("selfcare/submitquery", (p, b) -> {
            JsonObject m = first("insured", "cardnumber=ID Card Number;policynumber=_pol", p);
            if (m == null) return obj("error", "Invalid card number.");
            data.getAsJsonArray("queries").add(obj("_card", str(m, "ID Card Number"), "INSUREDNAME", str(m, "Name"), "PROPNAME", str(m, "Propname"),
                    "QREMARKS", p.getOrDefault("queryremark", ""), "QREPLY", "Awaiting reply", "Querydate", today(),
                    "_category", p.getOrDefault("querycateg", ""), "_topic", p.getOrDefault("queryrelatedto", "")));
            return wrap(obj("Status", "Query submitted successfully."));
        });
        SPECIAL.put("selfcare/submitqueryreply", (p, b) -> {  // Retrofit (/API/Vipul/...) and Volley (/API/Portal/...)
            JsonObject q = first("queryClaims", "FileNumber=FileNumber;OrderNumber=OrderNumber;UserName=_user", p);
            if (q == null) return obj("error", "No open query for this file.");
            data.getAsJsonArray("queryClaims").remove(q);
            JsonObject rec = b.deepCopy();
            if (rec.has("QueryDocs") && rec.get("QueryDocs").isJsonArray())
                for (JsonElement e : rec.getAsJsonArray("QueryDocs")) if (e.isJsonObject()) e.getAsJsonObject().remove("FileData");
            data.getAsJsonArray("queryReplies").add(rec);
            JsonObject reply = rec.deepCopy();
            reply.add("data", arr(obj("Status", "Query reply submitted.")));
            return reply;
        });
        SPECIAL.put(ASMX + "feedback", (p, b) -> {
            if (first("users", "UserName=UserName", p) == null) return arr(obj("error", "Feedback submission failed."));
            data.getAsJsonArray("feedback").add(paramsObj(p));
            return arr(obj("Status", "Thank you for your feedback."));
        });
        SPECIAL.put("mobileapp/getversion", (p, b) -> wrap(obj("VERSION", str(data, "version"))));
        SPECIAL.put("agent/policylist", (p, b) -> {
            List<JsonObject> rows = select("agentPolicies", "Username=_user;PolicyNumber=~PolicyNumber|ProposerName", p);
            int from = Math.max(0, num(p.get("Index"), 1) - 1), to = Math.min(rows.size(), from + num(p.get("Range"), 200));
            JsonArray out = new JsonArray();
            for (int i = from; i < to; i++) {
                JsonObject r = project(rows.get(i), null);
                r.addProperty("TOTALPOLICIES", String.valueOf(rows.size()));
                out.add(r);
            }
            return obj("data", out);
        });
        SPECIAL.put("hr/search", (p, b) -> {
            boolean ecard = "FINDECARDS".equalsIgnoreCase(p.get("SearchFor"));
            JsonObject u = first("users", "Username=UserName", p),
                    crit = first("hrCriteria", "Username=_user;Criteria=Code;'" + (ecard ? "ecard" : "claims") + "=_type", p);
            JsonArray out = new JsonArray();
            if (u != null && crit != null)
                for (String t : ecard ? List.of("ecards") : List.of("claims", "cashless"))
                    for (JsonElement e : data.getAsJsonArray(t)) {
                        JsonObject r = e.getAsJsonObject();
                        if (match(r.get(ecard ? "PolicyNumber" : "POLNO"), str(u, "PolicyNo"), '=') && match(r.get(str(crit, "_field")), p.getOrDefault("Value", ""), '~'))
                            out.add(project(r, ecard ? null : HR_CLAIM + (t.equals("cashless") ? "Claim Amount<Cashless Amount;Claim status<Cashless status" : "Claim Amount;Claim status")));
                    }
            JsonObject res = out.isEmpty() ? obj("error", "No records found.") : new JsonObject();
            res.add("data", out);
            return res;
        });
        SPECIAL.put("selfcare/netgeo", (p, b) -> {
            double la = dbl(p.get("Latitude")), lo = dbl(p.get("Longitude")), radius = dbl(p.getOrDefault("radius", "10"));
            JsonArray out = new JsonArray();
            for (JsonElement e : data.getAsJsonArray("hospitals")) {
                JsonObject r = e.getAsJsonObject();
                double dLa = Math.toRadians(dbl(str(r, "Latitude")) - la), dLo = Math.toRadians(dbl(str(r, "Longitude")) - lo);
                double h = Math.pow(Math.sin(dLa / 2), 2) + Math.cos(Math.toRadians(la)) * Math.cos(Math.toRadians(dbl(str(r, "Latitude")))) * Math.pow(Math.sin(dLo / 2), 2);
                if (12742 * Math.asin(Math.sqrt(h)) <= radius)
                    out.add(project(r, "PPN<_ppn;Latitude;Longitude;NetworkName<Hospital Name;Address;Flag=N;INSURANCE_COMP=Acme Health Insurance"));
            }
            return obj("data", out);
        });
    }

    public static void main(String[] args) throws Exception {
        Path dir = Paths.get(args.length > 0 ? args[0] : "target/portal").toAbsolutePath();
        String s = System.getProperty("portal.src");
        if (s == null) for (String w : System.getProperty("sun.java.command", "").split(" ")) if (w.endsWith("Portal.java")) s = Paths.get(w).toAbsolutePath().getParent().toString();
        src = Paths.get(s == null ? "stubs/portal" : s);
        boolean watch = args.length > 1 && args[1].equals("watch");
        load();
        Files.createDirectories(dir);
        Path ks = dir.resolve("portal.p12"), ts = dir.resolve("truststore.p12");
        if (!Files.exists(ks) || !Files.exists(ts)) {
            Files.deleteIfExists(ks);
            Files.deleteIfExists(ts);
            Path crt = dir.resolve("portal.crt");
            keytool("-genkeypair", "-alias", "portal", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                    "-dname", "CN=www.claims-portal.example, O=Portal stand-in", "-ext",
                    "SAN=dns:www.claims-portal.example,dns:api.policyportal.example,dns:www.selfcare.example,dns:localhost,ip:127.0.0.1",
                    "-keystore", ks.toString(), "-storetype", "PKCS12", "-storepass", "changeit", "-keypass", "changeit");
            keytool("-exportcert", "-alias", "portal", "-keystore", ks.toString(), "-storepass", "changeit", "-rfc", "-file", crt.toString());
            keytool("-importcert", "-noprompt", "-alias", "portal", "-file", crt.toString(), "-keystore", ts.toString(),
                    "-storetype", "PKCS12", "-storepass", "changeit");
        }
        char[] pw = "changeit".toCharArray();
        KeyStore k = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(ks)) { k.load(in, pw); }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(k, pw);
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), null, null);
        HttpsServer server = HttpsServer.create();
        int port = Integer.getInteger("portal.port", 443);
        for (int tries = 0; ; tries++) {  // another portal (another build) may hold the port: wait for it
            try { server.bind(new InetSocketAddress(InetAddress.getByName(System.getProperty("portal.ip", "127.0.0.1")), port), 64); break; }
            catch (BindException e) {
                if (tries == 0) System.err.println("port " + port + " busy, waiting up to 10 min");
                if (tries > 1200) throw e;
                Thread.sleep(500);
            }
        }
        server.setHttpsConfigurator(new HttpsConfigurator(ctx));
        server.createContext("/", Portal::handle);
        server.setExecutor(java.util.concurrent.Executors.newCachedThreadPool());
        server.start();
        System.out.println("PORTAL READY https://127.0.0.1:" + port + " trust store " + ts);
        System.out.flush();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            String[] w = line.trim().split(" ", 3);
            String reply;
            synchronized (Portal.class) {
                if (w[0].equals("reset")) { load(); reply = "ok"; }
                else if (w[0].equals("set") && w.length == 3) { data.addProperty(w[1], w[2]); reply = "ok"; }
                else if (w[0].equals("table") && w.length > 1) reply = String.valueOf(data.get(w[1]));
                else reply = "unknown command";
            }
            System.out.println(reply);
            System.out.flush();
        }
        if (watch) System.exit(0);
    }

    static void keytool(String... a) throws Exception {
        List<String> cmd = new ArrayList<>(List.of(Paths.get(System.getProperty("java.home"), "bin", "keytool").toString()));
        cmd.addAll(List.of(a));
        Process p = new ProcessBuilder(cmd).redirectOutput(ProcessBuilder.Redirect.DISCARD).redirectError(ProcessBuilder.Redirect.INHERIT).start();
        if (p.waitFor() != 0) throw new IllegalStateException("keytool failed: " + cmd);
    }

    static synchronized void load() throws IOException {
        JsonObject d = JsonParser.parseString(Files.readString(src.resolve("data.json"))).getAsJsonObject();
        JsonObject defs = d.getAsJsonObject("defaults");
        for (String t : defs.keySet()) for (JsonElement e : d.getAsJsonArray(t)) fill(e.getAsJsonObject(), defs.getAsJsonObject(t));
        JsonArray ap = d.getAsJsonArray("agentPolicies"), pr = d.getAsJsonArray("proposers");
        String agent = str(ap.get(0).getAsJsonObject(), "_user");
        for (int i = ap.size(); i < d.get("agentPolicyCount").getAsInt(); i++)
            ap.add(obj("_user", agent, "PolicyNumber", String.format("AGP26%05d", i), "ProposerName", pr.get(i % pr.size()).getAsString() + " Unit " + (i / pr.size() + 1),
                    "PolicyStartDate", String.format("%02d/%02d/2026", 1 + i % 28, 1 + i % 12), "PolicyEndDate", String.format("%02d/%02d/2027", i % 28 + 1, 1 + i % 12)));
        data = d;
        otps.clear();
        uploads.clear();
        seq = 0;
    }

    static void handle(HttpExchange ex) throws IOException {
        int code = 200;
        byte[] body;
        String type = "application/json; charset=utf-8";
        String path = dec(ex.getRequestURI().getRawPath()).trim();
        try {
            synchronized (Portal.class) {
                if (path.startsWith("/files/")) {
                    String name = path.substring(7);
                    Path f = src.resolve("files").resolve(name).normalize();
                    type = name.endsWith(".pdf") ? "application/pdf" : name.endsWith(".html") ? "text/html; charset=utf-8"
                            : name.endsWith(".png") ? "image/png" : name.endsWith(".jpg") || name.endsWith(".jpeg") ? "image/jpeg" : "application/octet-stream";
                    if (f.startsWith(src.resolve("files")) && Files.isRegularFile(f)) body = Files.readAllBytes(f);
                    else if (uploads.containsKey(name)) body = uploads.get(name);
                    else if (type.startsWith("image/")) body = image(name, type.equals("image/png") ? "png" : "jpg");
                    else { code = 404; body = "not found".getBytes(); type = "text/plain"; }
                } else {
                    Map<String, String> p = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
                    String raw = ex.getRequestURI().getRawQuery();
                    if (raw != null) for (String kv : raw.split("&")) {
                        if (kv.isEmpty()) continue;
                        int i = kv.indexOf('=');
                        p.put(dec(i < 0 ? kv : kv.substring(0, i)), i < 0 ? "" : dec(kv.substring(i + 1)));
                    }
                    String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
                    JsonObject b = text.startsWith("{") ? JsonParser.parseString(text).getAsJsonObject() : new JsonObject();
                    for (Map.Entry<String, JsonElement> e : b.entrySet())
                        if (e.getValue().isJsonPrimitive()) p.put(e.getKey(), e.getValue().getAsString());
                    String[] seg = path.split("/");
                    String key = seg.length < 2 ? path : (seg[seg.length - 2] + "/" + seg[seg.length - 1]).toLowerCase();
                    JsonElement reply = SPECIAL.containsKey(key) ? SPECIAL.get(key).apply(p, b)
                            : ROUTES.containsKey(key) ? answer(ROUTES.get(key), p) : null;
                    if (reply == null) { code = 404; reply = obj("error", "The portal stand-in does not know " + path); }
                    body = reply.toString().getBytes(StandardCharsets.UTF_8);
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            code = 500;
            body = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
        }
        System.err.println(ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + code + " " + (body.length > 300 || !type.startsWith("application/json") ? body.length + " bytes" : new String(body, StandardCharsets.UTF_8)));
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream o = ex.getResponseBody()) { o.write(body); }
    }

    static JsonElement answer(Route r, Map<String, String> p) {
        LinkedHashMap<String, JsonObject> rows = new LinkedHashMap<>();  // drops duplicate projected rows
        for (JsonObject row : select(r.table, r.filters, p)) { JsonObject o = project(row, r.out); rows.put(o.toString(), o); }
        if (!rows.isEmpty()) return r.api ? wrap(rows.values().toArray()) : arr(rows.values().toArray());
        String spec = r.empty != null ? r.empty : r.api ? null : "Data not found.";
        if (spec == null) return wrap();
        boolean root = spec.startsWith("!");
        if (root) spec = spec.substring(1);
        Matcher m = Pattern.compile("^([A-Za-z|]+):(.*)$").matcher(spec);
        String keys = m.matches() ? m.group(1) : "error", msg = m.matches() ? m.group(2) : spec;
        JsonObject o = new JsonObject();
        for (String k : keys.split("\\|")) o.addProperty(k, msg);
        return root ? o : r.api ? wrap(o) : arr(o);
    }

    static List<JsonObject> select(String table, String filters, Map<String, String> p) {
        List<JsonObject> out = new ArrayList<>();
        rows:
        for (JsonElement e : data.getAsJsonArray(table)) {
            JsonObject r = e.getAsJsonObject();
            for (String f : filters.split(";")) {
                if (f.isEmpty()) continue;
                String[] pf = f.split("=", 2);
                String v = null;
                for (String pn : pf[0].split("\\|")) if (v == null) v = pn.startsWith("'") ? pn.substring(1) : p.get(pn);
                char mode = "~?".indexOf(pf[1].charAt(0)) >= 0 ? pf[1].charAt(0) : '=';
                if (mode != '=' && (v == null || v.isBlank())) continue;
                if (v == null) continue rows;
                boolean hit = false;
                for (String fn : pf[1].substring(mode == '=' ? 0 : 1).split("\\|")) hit |= match(r.get(fn), v.trim(), mode);
                if (!hit) continue rows;
            }
            out.add(r);
        }
        return out;
    }

    static JsonObject first(String table, String filters, Map<String, String> p) {
        List<JsonObject> l = select(table, filters, p);
        return l.isEmpty() ? null : l.get(0);
    }

    static boolean match(JsonElement f, String v, char mode) {
        if (f == null || f.isJsonNull() || f.isJsonObject()) return false;
        if (f.isJsonArray()) { for (JsonElement e : f.getAsJsonArray()) if (match(e, v, mode)) return true; return false; }
        String s = f.getAsString().trim();
        return s.equals("*") || (mode == '~' ? s.toLowerCase().contains(v.toLowerCase()) : s.equalsIgnoreCase(v));
    }

    static JsonObject project(JsonObject r, String out) {
        JsonObject o = new JsonObject();
        if (out == null) { for (Map.Entry<String, JsonElement> e : r.entrySet()) if (!e.getKey().startsWith("_")) o.add(e.getKey(), e.getValue()); return o; }
        for (String s : out.split(";")) {
            int lt = s.indexOf('<'), eq = s.indexOf('=');
            if (eq > 0) o.addProperty(s.substring(0, eq), s.substring(eq + 1));
            else if (lt > 0) o.add(s.substring(0, lt), r.get(s.substring(lt + 1)));
            else o.add(s, r.get(s));
        }
        return o;
    }

    static void fill(JsonObject r, JsonObject defaults) {
        for (Map.Entry<String, JsonElement> x : defaults.entrySet()) if (!r.has(x.getKey())) r.add(x.getKey(), x.getValue().deepCopy());
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            o.add((String) kv[i], v instanceof JsonElement j ? j : v instanceof Number n ? new JsonPrimitive(n)
                    : v instanceof Boolean bo ? new JsonPrimitive(bo) : v == null ? JsonNull.INSTANCE : new JsonPrimitive(v.toString()));
        }
        return o;
    }

    static JsonArray arr(Object... rows) {
        JsonArray a = new JsonArray();
        for (Object r : rows) a.add((JsonElement) r);
        return a;
    }

    static JsonObject wrap(Object... rows) { return obj("data", arr(rows)); }

    static JsonObject paramsObj(Map<String, String> p) {
        JsonObject o = new JsonObject();
        p.forEach(o::addProperty);
        return o;
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int num(String s, int d) { try { return Integer.parseInt(s.trim()); } catch (Exception e) { return d; } }

    static double dbl(String s) { try { return Double.parseDouble(s.trim()); } catch (Exception e) { return 0; } }

    static String dec(String s) { try { return URLDecoder.decode(s, StandardCharsets.UTF_8); } catch (Exception e) { return s; } }

    static String today() { return LocalDate.now().format(DateTimeFormatter.ofPattern("dd/MM/yyyy")); }

    /** Logos, banners and photos: a plain 96x64 image in a colour taken from the name. */
    static byte[] image(String name, String format) throws IOException {
        BufferedImage img = new BufferedImage(96, 64, BufferedImage.TYPE_INT_RGB);
        int rgb = 0x204060 | (name.hashCode() & 0x7F7F7F);
        for (int y = 0; y < 64; y++) for (int x = 0; x < 96; x++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, format, out);
        return out.toByteArray();
    }
}
