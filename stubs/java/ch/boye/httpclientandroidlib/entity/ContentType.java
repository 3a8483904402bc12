package ch.boye.httpclientandroidlib.entity;

/**
 * Stand-in for the part of httpclientandroidlib (ch.boye, not served by a registry) that the SDK
 * calls: a MIME type with its charset.
 */
public final class ContentType {

    public static final ContentType APPLICATION_JSON = new ContentType("application/json", "UTF-8");

    private final String mimeType;
    private final String charset;

    private ContentType(String mimeType, String charset) {
        this.mimeType = mimeType;
        this.charset = charset;
    }

    public String getMimeType() {
        return mimeType;
    }

    @Override
    public String toString() {
        return mimeType + "; charset=" + charset;
    }
}
