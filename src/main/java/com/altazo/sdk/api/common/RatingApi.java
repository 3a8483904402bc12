package com.altazo.sdk.api.common;

import android.location.Location;

import com.altazo.playfield.networkcore.portabledata.PortableDataWriter;
import com.altazo.sdk.Altazo;
import com.altazo.sdk.api.AltazoApi;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.comparators.DistanceComparator;
import com.altazo.sdk.enums.ClassNameApiMap;
import com.altazo.sdk.enums.DistanceUnit;
import com.altazo.sdk.enums.RatingApiMap;
import com.altazo.sdk.enums.RatingIndexApiMap;
import com.altazo.sdk.exceptions.AltazoException;
import com.altazo.sdk.helpers.AltazoTaskObjects;
import com.altazo.sdk.interfaces.IAltazoExecutor;
import com.altazo.sdk.responses.RatingIndexSearchResponse;
import com.altazo.sdk.responses.RatingSearchResponse;
import com.altazo.sdk.responses.AltazoResponse;
import com.altazo.sdk.responses.WrappedRatingResponse;

import java.util.Map;

@SuppressWarnings({"unused", "unchecked"})
public class RatingApi extends AltazoApi {
    public RatingApi(Altazo altazo) {
        super(altazo);
        this.TAG = RatingApi.class.getSimpleName();
    }

    /**
     * Creates a rating for the appropriate object
     *
     * @param params     Parameters to send to the api in the format of key->value pairs
     * @param taskParams task parameters passed on to the AltazoApiCall
     * @return AltazoApiCall object
     */
    public AltazoApiCall<WrappedRatingResponse> createRating(final Map<String, Object> params, Object... taskParams) {
        return new AltazoApiCall<>(altazo, this.TAG, params, DistanceComparator.xorDecode(""), new IAltazoExecutor<WrappedRatingResponse>() {
            @Override
            public WrappedRatingResponse     execute(AltazoTaskObjects o, Map<String, Object> params) throws AltazoException {
                if (!builtApiParams(o)) {
                    addParam(o, false, "accountId", Long.class);//Account id creating the rating
                    addParam(o, false, "deviceId", String.class);//Requesting device
                    addParam(o, true, "ratableType", ClassNameApiMap.class);//object being rated
                    addParam(o, true, "ratableId", Long.class);//id of thing being rated
                    addParam(o, true, "ratingValue", Integer.class);//The actual rating
                    addParam(o, false, "categoryId", Long.class);//Reviews a specific category of the object
                    addParam(o, false, "locationDescription", String.class);//Location description of Rating
                    addParam(o, false, "location", Location.class);//Latest known location to apply to the action
                }

                if (!validateMethod(altazo, o, params)) return null;
                return processRequest(altazo, o, "/rating/create", params, RequestType.REQUEST_TYPE_POST, WrappedRatingResponse.class);
            }
        }, taskParams);
    }

    /**
     * Removes a rating
     *
     * @param params     Parameters to send to the api in the format of key->value pairs
     * @param taskParams task parameters passed on to the AltazoApiCall
     * @return AltazoApiCall object
     */
    public AltazoApiCall<AltazoResponse> deleteRating(final Map<String, Object> params, Object... taskParams) {
        return new AltazoApiCall<>(altazo, this.TAG, params, PortableDataWriter.decodeXorString(""), new IAltazoExecutor<AltazoResponse>() {
            @Override
            public AltazoResponse execute(AltazoTaskObjects o, Map<String, Object> params) throws AltazoException {
                if (!builtApiParams(o)) {
                    addParam(o, false, "accountId", Long.class);//account of signed in user
                    addParam(o, false, "deviceId", String.class);//Requesting device
                    addParam(o, true, "ratingId", Long.class);//The rating to be deleted
                }

                if (!validateMethod(altazo, o, params)) return null;
                return processRequest(altazo, o, "/rating/delete", params, RequestType.REQUEST_TYPE_POST, AltazoResponse.class);
            }
        }, taskParams);
    }

    /**
     * Searches across rating indexes associated with locations and returns indexes matching the criteria provided
     *
     * @param params     Parameters to send to the api in the format of key->value pairs
     * @param taskParams task parameters passed on to the AltazoApiCall
     * @return AltazoApiCall object
     */
    public AltazoApiCall<RatingIndexSearchResponse> searchLocationRatingIndexes(final Map<String, Object> params, Object... taskParams) {
        return new AltazoApiCall<>(altazo, this.TAG, params, PortableDataWriter.decodeXorString(""), new IAltazoExecutor<RatingIndexSearchResponse>() {
            @Override
            public RatingIndexSearchResponse execute(AltazoTaskObjects o, Map<String, Object> params) throws AltazoException {
                if (!builtApiParams(o)) {
                    addParam(o, false, "categoryIds", Long.class, true);//Matches indexes that include any of the presented categoryIds
                    addParam(o, false, "keyword", String.class);//keyword to filter by
                    addParam(o, false, "sortField", RatingIndexApiMap.class);//The field to sort by
                    addParam(o, false, "descending", Boolean.class);//set to true to sort greatest to least
                    addParam(o, false, "start", Integer.class);//Start offset in which to retreive results
                    addParam(o, false, "limit", Integer.class);//Limit to the number of results to be returned
                    addParam(o, false, "searchRange", Double.class);//Distance to search within
                    addParam(o, false, "location", Location.class);//Latest known location to apply to the action
                    addParam(o, false, "returnOverallRating", Boolean.class);//whether to return the overall rating
                    addParam(o, false, "distanceUnit", DistanceUnit.class);//The unit for distance
                    addParam(o, false, "returnRetailer", Boolean.class);//whether to return the retailer
                    addParam(o, false, "returnAssets", Boolean.class);//whether to return the assets
                    addParam(o, false, "returnOffers", Boolean.class);//whether to return the offers
                    addParam(o, false, "returnCategories", Boolean.class);//whether to return the categories
                    addParam(o, false, "returnFilters", Boolean.class);//whether to return the filters
                }

                if (!validateMethod(altazo, o, params)) return null;
                return processRequest(altazo, o, "/location/rating/index/search", params, RequestType.REQUEST_TYPE_POST, RatingIndexSearchResponse.class);
            }
        }, taskParams);
    }

    /**
     * Finds rating indexes associated with specific Altazo objects
     *
     * @param params     Parameters to send to the api in the format of key->value pairs
     * @param taskParams task parameters passed on to the AltazoApiCall
     * @return AltazoApiCall object
     */
    public AltazoApiCall<RatingIndexSearchResponse> searchRatingIndexes(final Map<String, Object> params, Object... taskParams) {
        return new AltazoApiCall<>(altazo, this.TAG, params, DistanceComparator.xorDecode(""), new IAltazoExecutor<RatingIndexSearchResponse>() {
            @Override
            public RatingIndexSearchResponse execute(AltazoTaskObjects o, Map<String, Object> params) throws AltazoException {
                if (!builtApiParams(o)) {
                    addParam(o, false, "ratableType", ClassNameApiMap.class);//Finds indexes for the specific class
                    addParam(o, false, "ratableIds", Long.class, true);//Finds indexes for the provided ids
                    addParam(o, false, "categoryIds", Long.class, true);//Matches indexes that include any of the presented categoryIds
                    addParam(o, false, "secondaryType", String.class);//Optional - additional filter based on secondaryType
                    addParam(o, false, "keyword", String.class);//keyword to filter by
                    addParam(o, false, "sortField", RatingIndexApiMap.class);//The field to sort by
                    addParam(o, false, "descending", Boolean.class);//set to true to sort greatest to least
                    addParam(o, false, "start", Integer.class);//Start offset in which to retreive results
                    addParam(o, false, "limit", Integer.class);//Limit to the number of results to be returned
                    addParam(o, false, "location", Location.class);//Latest known location
                    addParam(o, false, "returnRatable", Boolean.class);//whether to return the ratable object
                    addParam(o, false, "returnOverallRating", Boolean.class);//whether to return the overall rating
                }

                if (!validateMethod(altazo, o, params)) return null;
                return processRequest(altazo, o, "/rating/index/search", params, RequestType.REQUEST_TYPE_POST, RatingIndexSearchResponse.class);
            }
        }, taskParams);
    }

    /**
     * Finds rating entries associated with specific Altazo objects
     *
     * @param params     Parameters to send to the api in the format of key->value pairs
     * @param taskParams task parameters passed on to the AltazoApiCall
     * @return AltazoApiCall object
     */
    public AltazoApiCall<RatingSearchResponse> searchRatings(final Map<String, Object> params, Object... taskParams) {
        return new AltazoApiCall<>(altazo, this.TAG, params, PortableDataWriter.decodeXorString(""), new IAltazoExecutor<RatingSearchResponse>() {
            @Override
            public RatingSearchResponse execute(AltazoTaskObjects o, Map<String, Object> params) throws AltazoException {
                if (!builtApiParams(o)) {
                    addParam(o, false, "accountId", Long.class);//Account id of the requesting user
                    addParam(o, false, "deviceId", String.class);//Requesting device
                    addParam(o, false, "filterAccountId", Long.class);//Filters ratings by a specific accountId
                    addParam(o, false, "ratableType", ClassNameApiMap.class);//Finds ratings applied against the specified object type
                    addParam(o, false, "ratableId", Long.class);// the id of thing being rated
                    addParam(o, false, "categoryIds", Long.class, true);//Matches ratings that include any of the presented categoryIds
                    addParam(o, false, "keyword", String.class);//keyword to filter by
                    addParam(o, false, "sortField", RatingApiMap.class);//The field to sort by
                    addParam(o, false, "descending", Boolean.class);//set to true to sort greatest to least
                    addParam(o, false, "start", Integer.class);//Start offset in which to retreive results
                    addParam(o, false, "limit", Integer.class);//Limit to the number of results to be returned
                }

                if (!validateMethod(altazo, o, params)) return null;
                return processRequest(altazo, o, "/rating/search", params, RequestType.REQUEST_TYPE_POST, RatingSearchResponse.class);
            }
        }, taskParams);
    }

    /**
     * Modifies a rating
     *
     * @param params     Parameters to send to the api in the format of key->value pairs
     * @param taskParams task parameters passed on to the AltazoApiCall
     * @return AltazoApiCall object
     */
    public AltazoApiCall<WrappedRatingResponse> updateRating(final Map<String, Object> params, Object... taskParams) {
        return new AltazoApiCall<>(altazo, this.TAG, params, DistanceComparator.xorDecode(""), new IAltazoExecutor<WrappedRatingResponse>() {
            @Override
            public WrappedRatingResponse execute(AltazoTaskObjects o, Map<String, Object> params) throws AltazoException {
                if (!builtApiParams(o)) {
                    addParam(o, false, "accountId", Long.class);//account of signed in user
                    addParam(o, false, "deviceId", String.class);//Requesting device
                    addParam(o, true, "ratingId", Long.class);//The rating to be updated
                    addParam(o, false, "ratingValue", Integer.class);//The actual rating
                    addParam(o, false, "categoryId", Long.class);//Reviews a specific category of the object
                    addParam(o, false, "locationDescription", String.class);//Location description of Rating
                    addParam(o, false, "location", Location.class);//Latest known location to apply to the action
                }

                if (!validateMethod(altazo, o, params)) return null;
                return processRequest(altazo, o, "/rating/update", params, RequestType.REQUEST_TYPE_POST, WrappedRatingResponse.class);
            }
        }, taskParams);
    }
}
