package ul.aws;

/**
 * Holds the tenant's S3 bucket once the white-label settings deliver it. The app builds its S3
 * addresses from S3BucketName; nothing here opens a connection.
 */
public class AWSManager {

    /** Bucket of the current tenant, read by the app when it builds S3 addresses. */
    public static String S3BucketName;

    private static AWSManager instance;

    public static synchronized AWSManager getInstance() {
        if (instance == null) {
            instance = new AWSManager();
        }
        return instance;
    }

    /**
     * Replaces the bucket of an earlier call. The app only reads public objects by address, so the
     * Cognito account, pool and roles need no client here.
     */
    public void init(String accountId, String cognitoPoolId, String roleAuth, String roleUnauth, String s3Bucket) {
        S3BucketName = s3Bucket;
    }
}
