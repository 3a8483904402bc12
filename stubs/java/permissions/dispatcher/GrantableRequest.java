// Stand-in for the PermissionsDispatcher runtime (not served by any registry): a request that runs its action
// once the permission is granted.
package permissions.dispatcher;

public interface GrantableRequest extends PermissionRequest {
    void grant();
}
