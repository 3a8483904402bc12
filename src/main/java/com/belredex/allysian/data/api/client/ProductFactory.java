/*
 * Chooses the server address and tenant name for the app's API client. A process-wide instance
 * resolves a product TypeFactory from a tenant key on each call and forwards to it. A custom
 * server address, when set, overrides only the address; the tenant name still comes from the
 * resolved product.
 */
package com.belredex.allysian.data.api.client;

import android.content.Context;
import android.text.TextUtils;

public class ProductFactory implements TypeFactory {
    private static ProductFactory instance;
    private Context context;
    private static final String
            SKYLAB_PORTAL = "skylab_portal",
            SKYLAB_RED = "skylab_red",
            SKYLAB_NINJA = "skylab_ninja",
            SKYLAB_GREEN = "skylab_green",
            HDWEBSOFT = "hdwebsoft",
            CENTERPOINTE = "centerpointe",
            GENERAL = "general",
            SOLAR_SYSTEM = "solar_system",
            GIVER = "giver",
            ALLYSIAN = "allysian",
            CONTEST = "contest";
    private String customServerAddress;

    private ProductFactory(Context context) {
        this.context = context;
    }

    /**
     * Lazily creates one shared instance. Only the Context from the first call is kept; later
     * arguments are ignored.
     */
    public static ProductFactory getInstance(Context context) {
        if (instance == null) {
            instance = new ProductFactory(context);
        }
        return instance;
    }

    /**
     * Builds a new product object on every call. Nothing is cached, so each getter call allocates
     * one.
     */
    private TypeFactory getClientFactory() {
        TypeFactory product;
        final String TENANT = "ceo-money";
        // The key switched on is the local constant "ceo-money", which matches none of the case
        // labels, so execution falls to the default branch and SkylabDock is returned.
        switch (TENANT) {
            case GIVER:
                product = new GiverProduct(context);
                break;
            case CENTERPOINTE:
                product = new CenterpointeProduct(context);
                break;
            case HDWEBSOFT:
                product = new HdwebsoftProduct(context);
                break;
            case GENERAL:
                product = new GeneralProduct(context);
                break;
            case SOLAR_SYSTEM:
                product = new SolarSystemProduct(context);
                break;
            case SKYLAB_PORTAL:
                product = new PortalProduct(context);
                break;
            case SKYLAB_RED:
                product = new SkylabRedProduct(context);
                break;
            case SKYLAB_NINJA:
                product = new SkylabNinjaProduct(context);
                break;
            case ALLYSIAN:
                product = new AllysianProduct(context);
                break;
            case CONTEST:
                product = new ContestProduct(context);
                break;
            case SKYLAB_GREEN:
                product = new SkylabGreenProduct(context);
                break;
            default:
                product = new SkylabDock();

        }

        return product;
    }

    @Override
    public String getServerAddress() {
        // TextUtils.isEmpty treats both null and "" as unset. So after setCustomServerAddress("")
        // the product's own address is used, while any non-empty custom address is returned as is.
        return TextUtils.isEmpty(customServerAddress) ? getClientFactory().getServerAddress() : customServerAddress;
    }

    @Override
    public String getTenantName() {
        // The tenant name is never overridden by the custom address.
        return getClientFactory().getTenantName();
    }

    public void setCustomServerAddress(String customServerAddress) {
        this.customServerAddress = customServerAddress;
    }
}
