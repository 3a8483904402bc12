// Stand-in for the PermissionsDispatcher runtime (not served by any registry): a permission request that the
// user may let go on or cancel.
package permissions.dispatcher;

public interface PermissionRequest {
    void proceed();

    void cancel();
}
