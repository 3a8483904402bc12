/*
 * Turns a declared parameter set and a caller's map into one HTTP request, then reads its answer.
 * Subclasses declare Param entries into the task objects through addParam or ParamBuilder, guarded
 * by builtApiParams. They then call validateMethod, which writes defaults and the app key into the
 * caller's map and throws on a missing or mistyped value, and after that processRequest or
 * processRequestV2. send sorts the present values into query fields, uploads, a single body
 * parameter and a compression flag, picks the body form, gzips it when asked, and loads it through
 * the Altazo resource loader. The answer text goes to errorMessage when the status is 400 or more,
 * and otherwise to Gson through parse.
 */
package com.altazo.sdk.api;

import android.location.Location;
import android.text.TextUtils;

import ch.boye.httpclientandroidlib.entity.ContentType;

import com.altazo.sdk.Altazo;
import com.altazo.sdk.ServerInfo;
import com.altazo.sdk.data.AltazoDataObject;
import com.altazo.sdk.exceptions.AltazoException;
import com.altazo.sdk.helpers.AltazoTaskObjects;
import com.altazo.sdk.helpers.AltazoTaskObjects.Param;
import com.altazo.sdk.helpers.LogCat;
import com.altazo.sdk.loader.ApacheResourceLoader.InputStreamWrapper;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Array;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.zip.GZIPOutputStream;

/**
 * Base of the SDK's API classes. A call declares its parameters (once per task objects), checks
 * the given ones against them and sends the request to the current server's host plus the call's
 * path:
 * <ul>
 * <li>GET: the parameters in the query;</li>
 * <li>a parameter marked isBody: its value is the body, the others go in the query;</li>
 * <li>file uploads present: a multipart body;</li>
 * <li>otherwise a form-encoded body.</li>
 * </ul>
 * Lists are sent comma-separated, enums by name, data objects as JSON and a Location as latitude
 * and longitude. An answer of HTTP 400 or more is an {@link AltazoException} carrying the
 * server's message; other answers are read from JSON into the call's response class.
 */
public abstract class AltazoApi {

    /**
     * Parameter name that validateMethod fills from the current server's public key when the
     * caller gives none.
     */
    private static final String APP_KEY = "appKey";

    public enum RequestType {
        REQUEST_TYPE_GET("GET"), REQUEST_TYPE_POST("POST"), REQUEST_TYPE_PUT("PUT");

        /**
         * HTTP method string handed to the resource loader.
         */
        final String method;

        RequestType(String method) {
            this.method = method;
        }
    }

    protected final Altazo altazo;
    /**
     * Not final: subclasses replace it in their constructors so that logs and exception messages
     * carry their own name.
     */
    protected String TAG = AltazoApi.class.getSimpleName();

    public AltazoApi(Altazo altazo) {
        this.altazo = altazo;
    }

    /** Declares a call's parameters: buildParam starts one, the other methods qualify it. */
    public static class ParamBuilder {
        private final AltazoTaskObjects taskObjects;
        /**
         * Params collect here in declaration order and reach the task objects only when
         * addAllBuiltParams runs.
         */
        private final List<Param> built = new ArrayList<>();
        /**
         * buildParam must come first, because every qualifier writes to current, which is null
         * until then.
         */
        private Param current;

        ParamBuilder(AltazoTaskObjects taskObjects) {
            this.taskObjects = taskObjects;
        }

        public ParamBuilder buildParam(String name, Class<?> type) {
            current = new Param(name, type);
            built.add(current);
            return this;
        }

        public ParamBuilder isRequired() {
            current.required = true;
            return this;
        }

        /** The parameter is not required when the other one is given. */
        public ParamBuilder orRequired(String other) {
            current.orRequired = other;
            return this;
        }

        public ParamBuilder isList() {
            current.list = true;
            return this;
        }

        public ParamBuilder isFileUpload() {
            current.fileUpload = true;
            return this;
        }

        public ParamBuilder isDeprecated() {
            current.deprecated = true;
            return this;
        }

        /** A Boolean parameter that is not sent: true gzips the request body. */
        public ParamBuilder isCompressionIndicator() {
            current.compressionIndicator = true;
            return this;
        }

        public ParamBuilder isBody(ContentType contentType) {
            current.body = contentType;
            return this;
        }

        public ParamBuilder defaultValue(Object value) {
            current.defaultValue = value;
            return this;
        }

        public void addAllBuiltParams() {
            for (Param param : built) {
                // Keyed by name, so a repeated name replaces the earlier Param, including one that
                // addParam put there.
                taskObjects.getParams().put(param.name, param);
            }
        }
    }

    /** Tells whether these task objects already hold the call's parameters, and marks them built. */
    protected boolean builtApiParams(AltazoTaskObjects taskObjects) {
        return taskObjects.markParamsBuilt();
    }

    protected ParamBuilder builder(AltazoTaskObjects taskObjects) {
        return new ParamBuilder(taskObjects);
    }

    protected void addParam(AltazoTaskObjects taskObjects, boolean required, String name, Class<?> type) {
        addParam(taskObjects, required, name, type, false, false);
    }

    protected void addParam(AltazoTaskObjects taskObjects, boolean required, String name, Class<?> type, boolean isList) {
        addParam(taskObjects, required, name, type, isList, false);
    }

    /**
     * Replaces any Param of the same name; on this path the deprecated, default, body and
     * compression settings stay unset.
     */
    protected void addParam(AltazoTaskObjects taskObjects, boolean required, String name, Class<?> type, boolean isList,
                            boolean isFileUpload) {
        Param param = new Param(name, type);
        param.required = required;
        param.list = isList;
        param.fileUpload = isFileUpload;
        taskObjects.getParams().put(name, param);
    }

    /**
     * Null and zero-length strings both count as absent, for validation and for sending; other
     * empty values, such as an empty list, count as present.
     */
    private static boolean isMissing(Object value) {
        return value == null || (value instanceof CharSequence && ((CharSequence) value).length() == 0);
    }

    /**
     * Fills defaults (the app key from the current server) and checks that every required
     * parameter is there and every given one has the declared type.
     */
    protected boolean validateMethod(Altazo altazo, AltazoTaskObjects taskObjects, Map<String, Object> parameters)
            throws AltazoException {
        // Read once for both passes; a null server only means no app key gets filled.
        ServerInfo server = altazo.getCurrentServer();
        // First pass fills values: a present deprecated parameter is only logged, an absent one
        // takes its default, and an absent appKey with no default takes the server's public key.
        // The writes go into the caller's map, which send reads later.
        for (Param param : taskObjects.getParams().values()) {
            if (!isMissing(parameters.get(param.name))) {
                if (param.deprecated) {
                    LogCat.d(TAG, "deprecated parameter " + param.name);
                }
            } else if (param.defaultValue != null) {
                parameters.put(param.name, param.defaultValue);
            } else if (APP_KEY.equals(param.name) && server != null) {
                parameters.put(APP_KEY, server.getPublicKey());
            }
        }
        // Runs after all defaults are filled, so orRequired can see a partner value that the first
        // pass supplied.
        for (Param param : taskObjects.getParams().values()) {
            Object value = parameters.get(param.name);
            if (isMissing(value)) {
                // Example: a required p with orRequired q passes when p is absent but q is "x",
                // and throws "p is required" when both are absent or empty.
                if (param.required && (param.orRequired == null || isMissing(parameters.get(param.orRequired)))) {
                    throw new AltazoException(TAG + ": " + param.name + " is required");
                }
            } else if (!fits(param, value)) {
                throw new AltazoException(TAG + ": " + param.name + " must be " + (param.list ? "a list of " : "")
                        + param.type.getSimpleName());
            }
        }
        return true;
    }

    private static boolean fits(Param param, Object value) {
        // A list flag means type names each element, and an array type means its component type
        // does; in both cases the value itself must be a Collection or an array.
        if (param.list || param.type.isArray()) {
            List<Object> items = items(value);
            if (items == null) {
                return false;
            }
            Class<?> type = param.list ? param.type : param.type.getComponentType();
            for (Object item : items) {
                if (!fitsOne(type, item)) {
                    return false;
                }
            }
            return true;
        }
        return fitsOne(param.type, value);
    }

    private static boolean fitsOne(Class<?> type, Object value) {
        if (type.isPrimitive()) {
            // Boxes a primitive type by reading the default element of a one-slot array: int gives
            // Integer and boolean gives Boolean.
            type = Array.get(Array.newInstance(type, 1), 0).getClass();
        }
        // Any Number passes for any Number type, so a declared Long accepts an Integer; the value
        // is not converted.
        if (Number.class.isAssignableFrom(type) && value instanceof Number) {
            return true;
        }
        return type.isInstance(value);
    }

    /** The elements of a collection or array, or null for anything else. */
    private static List<Object> items(Object value) {
        if (value instanceof Collection) {
            return new ArrayList<Object>((Collection<?>) value);
        }
        if (value != null && value.getClass().isArray()) {
            List<Object> items = new ArrayList<>();
            // Array.get boxes primitive elements, so a byte[] yields Byte objects.
            for (int i = 0; i < Array.getLength(value); i++) {
                items.add(Array.get(value, i));
            }
            return items;
        }
        return null;
    }

    private String text(Object value) {
        List<Object> items = items(value);
        if (items != null) {
            StringBuilder joined = new StringBuilder();
            for (Object item : items) {
                // Recurses into elements, so nested collections come out flat. Example: [1, [2,
                // 3]] gives "1,2,3".
                joined.append(joined.length() > 0 ? "," : "").append(text(item));
            }
            return joined.toString();
        }
        if (value instanceof Enum) {
            return ((Enum<?>) value).name();
        }
        if (value instanceof ContentType) {
            return ((ContentType) value).getMimeType();
        }
        if (value instanceof AltazoDataObject) {
            // Data objects become JSON text through the shared Gson.
            return altazo.getGson().toJson(value);
        }
        return String.valueOf(value);
    }

    private void addField(List<String[]> fields, String name, Object value) {
        // A Location becomes two fields, latitude and longitude, and the parameter's own name is
        // not sent.
        if (value instanceof Location) {
            fields.add(new String[]{"latitude", String.valueOf(((Location) value).getLatitude())});
            fields.add(new String[]{"longitude", String.valueOf(((Location) value).getLongitude())});
        } else {
            fields.add(new String[]{name, text(value)});
        }
    }

    private static String encode(List<String[]> fields) {
        StringBuilder encoded = new StringBuilder();
        for (String[] field : fields) {
            try {
                // Both the name and the value are URL-encoded as UTF-8, so a space becomes "+".
                encoded.append(encoded.length() > 0 ? "&" : "").append(URLEncoder.encode(field[0], "UTF-8"))
                        .append('=').append(URLEncoder.encode(field[1], "UTF-8"));
            } catch (IOException e) {
                // URLEncoder declares UnsupportedEncodingException, an IOException; UTF-8 is a
                // charset Java always supports, so the exception is wrapped unchecked.
                throw new IllegalStateException(e);
            }
        }
        return encoded.toString();
    }

    private static String baseName(String name) {
        for (String suffix : new String[]{"Bytes", "FilePath", "ContentType"}) {
            // Strips the first matching suffix, but never one that is the whole name. Example:
            // avatarBytes, avatarFilePath and avatarContentType all give avatar, while "Bytes"
            // stays "Bytes".
            if (name.endsWith(suffix) && name.length() > suffix.length()) {
                return name.substring(0, name.length() - suffix.length());
            }
        }
        return name;
    }

    /** Writes the file-upload parameters, and the plain fields, as multipart parts. */
    private byte[] multipart(String boundary, List<String[]> fields, List<Param> uploads, Map<String, Object> parameters)
            throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Every part starts with this delimiter line; the closing delimiter at the end adds two
        // trailing dashes.
        String dashes = "--" + boundary + "\r\n";
        // Plain fields are written first, as text parts, before any file part.
        for (String[] field : fields) {
            out.write((dashes + "Content-Disposition: form-data; name=\"" + field[0] + "\"\r\n\r\n" + field[1] + "\r\n")
                    .getBytes(StandardCharsets.UTF_8));
        }
        for (Param upload : uploads) {
            Object value = parameters.get(upload.name);
            String base = baseName(upload.name);
            byte[] content;
            String fileName = base;
            // items gives Byte objects for both byte[] and Byte[], and they are unboxed one by one
            // into content.
            if (value instanceof byte[] || value instanceof Byte[]) {
                List<Object> items = items(value);
                content = new byte[items.size()];
                for (int i = 0; i < content.length; i++) {
                    content[i] = (Byte) items.get(i);
                }
            } else if (upload.name.endsWith("FilePath")) {
                File file = new File(String.valueOf(value));
                content = Files.readAllBytes(file.toPath());
                fileName = file.getName();
            } else if (value instanceof ContentType) {
                // A ContentType value, such as avatarContentType, is not a part of its own; it
                // only sets the Content-Type line of its sibling file part.
                continue;
            } else {
                // Any other upload value becomes a plain text part under its full name.
                out.write((dashes + "Content-Disposition: form-data; name=\"" + upload.name + "\"\r\n\r\n" + text(value)
                        + "\r\n").getBytes(StandardCharsets.UTF_8));
                continue;
            }
            // Looks up the sibling base + "ContentType"; without one, the part is labeled
            // application/octet-stream.
            Object type = parameters.get(base + "ContentType");
            out.write((dashes + "Content-Disposition: form-data; name=\"" + base + "\"; filename=\"" + fileName
                    + "\"\r\nContent-Type: " + (type != null ? text(type) : "application/octet-stream") + "\r\n\r\n")
                    .getBytes(StandardCharsets.UTF_8));
            out.write(content);
            out.write("\r\n".getBytes(StandardCharsets.UTF_8));
        }
        out.write(("--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
        return out.toByteArray();
    }

    /** Sends the request and hands back the answer's text; an answer of 400 or more throws. */
    private String send(Altazo altazo, AltazoTaskObjects taskObjects, String path, Map<String, Object> parameters,
                        RequestType requestType) throws AltazoException {
        ServerInfo server = altazo.getCurrentServer();
        if (server == null || TextUtils.isEmpty(server.getHost())) {
            throw new AltazoException(TAG + ": no server; call Altazo.initialize first");
        }
        String host = server.getHost();
        // Drops one trailing slash from the host, so host "h/" with path "/p" gives "h/p" rather
        // than "h//p".
        String url = (host.endsWith("/") ? host.substring(0, host.length() - 1) : host) + path;

        List<String[]> fields = new ArrayList<>();
        List<Param> uploads = new ArrayList<>();
        Param bodyParam = null;
        boolean compress = false;
        // Missing values are never sent. A compression parameter only sets the flag, a body
        // parameter is remembered (if several are declared, the last one iterated wins), uploads
        // are gathered, and the rest become fields, in the order of the params map.
        for (Param param : taskObjects.getParams().values()) {
            Object value = parameters.get(param.name);
            if (isMissing(value)) {
                continue;
            }
            if (param.compressionIndicator) {
                compress = Boolean.TRUE.equals(value);
            } else if (param.body != null) {
                bodyParam = param;
            } else if (param.fileUpload) {
                uploads.add(param);
            } else {
                addField(fields, param.name, value);
            }
        }

        byte[] body = null;
        String contentType = null;
        try {
            // A body parameter takes priority over uploads, which take priority over the form
            // body. With a body parameter, uploads are not sent and the other fields stay in the
            // query, even for POST.
            if (bodyParam != null) {
                body = text(parameters.get(bodyParam.name)).getBytes(StandardCharsets.UTF_8);
                // The header uses ContentType.toString, which includes any charset, whereas text()
                // gives only the MIME type.
                contentType = bodyParam.body.toString();
            } else if (!uploads.isEmpty()) {
                String boundary = UUID.randomUUID().toString();
                body = multipart(boundary, fields, uploads, parameters);
                contentType = "multipart/form-data; boundary=" + boundary;
                // Cleared so that fields already inside the multipart body are not also put in the
                // query.
                fields.clear();
            } else if (requestType != RequestType.REQUEST_TYPE_GET) {
                body = encode(fields).getBytes(StandardCharsets.UTF_8);
                contentType = "application/x-www-form-urlencoded";
                fields.clear();
            }
            if (!fields.isEmpty()) {
                // Joins with "&" when the path already carries a query.
                url += (url.contains("?") ? "&" : "?") + encode(fields);
            }
            Map<String, String> headers = new HashMap<>();
            headers.put("Accept", "application/json");
            // Only a body is gzipped, so a GET with the flag set goes out unchanged and without a
            // Content-Encoding header.
            if (compress && body != null) {
                ByteArrayOutputStream zipped = new ByteArrayOutputStream();
                // The stream must close before toByteArray so that the gzip trailer is written.
                try (GZIPOutputStream gzip = new GZIPOutputStream(zipped)) {
                    gzip.write(body);
                }
                body = zipped.toByteArray();
                headers.put("Content-Encoding", "gzip");
            }
            InputStreamWrapper answer = altazo.getResourceLoader().load(requestType.method, url, headers, contentType, body,
                    altazo.isLogEnabled(), TAG);
            String text = read(answer.inputStream);
            // The answer is read before the status check so that an error answer's text can supply
            // the message.
            if (answer.statusCode >= 400) {
                throw new AltazoException(errorMessage(text, answer.statusCode));
            }
            return text;
        } catch (IOException e) {
            // Any IOException in this block, whether from reading a file, gzipping or reading the
            // answer, becomes an AltazoException that keeps the cause.
            throw new AltazoException(TAG + ": " + e, e);
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        for (int n; (n = in.read(chunk)) != -1; ) {
            bytes.write(chunk, 0, n);
        }
        // The whole answer is decoded as UTF-8, whatever charset the server declares.
        return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
    }

    /** The server's message from an error answer, or the HTTP status when it gives none. */
    private static String errorMessage(String text, int status) {
        try {
            // Only a JSON object with a message field supplies the text. Example: {"message":"bad
            // key"} with status 401 gives "bad key", while an HTML page gives "HTTP 401".
            JsonElement json = JsonParser.parseString(text);
            if (json.isJsonObject() && json.getAsJsonObject().has("message")) {
                return json.getAsJsonObject().get("message").getAsString();
            }
        } catch (RuntimeException e) {
            // not JSON: fall back to the status
        }
        return "HTTP " + status;
    }

    private <T> T parse(String text, Type type) throws AltazoException {
        // A blank answer or a missing target type gives null instead of a parse error.
        if (type == null || type == Void.class || text.trim().isEmpty()) {
            return null;
        }
        try {
            return altazo.getGson().fromJson(text, type);
        } catch (JsonParseException e) {
            throw new AltazoException(TAG + ": unreadable answer", e);
        }
    }

    /** Sends the call and reads the answer into responseClass (null for none). */
    protected <T> T processRequest(Altazo altazo, AltazoTaskObjects taskObjects, String path, Map<String, Object> parameters,
                                   RequestType requestType, Class<T> responseClass) throws AltazoException {
        return parse(send(altazo, taskObjects, path, parameters, requestType), responseClass);
    }

    /**
     * Like processRequest, for calls that answer plain data objects; responseType, when given, is
     * the full (generic) type to read the answer into.
     */
    protected <T> T processRequestV2(Altazo altazo, AltazoTaskObjects taskObjects, String path,
                                     Map<String, Object> parameters, RequestType requestType, Class<T> responseClass,
                                     Type responseType) throws AltazoException {
        String text = send(altazo, taskObjects, path, parameters, requestType);
        // responseType can carry generic arguments that a Class cannot, such as a List of a data
        // class; without it, the plain class is used.
        return parse(text, responseType != null ? responseType : responseClass);
    }
}
