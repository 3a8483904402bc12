/*
 * Holds a table of string constants whose values repeat their own names, with compressRequest as
 * the visible exception, alongside a reversible character-wise XOR transform and three methods
 * that hand back whatever they receive. Each constant is a compile-time constant, so code that
 * refers to one has the text copied into its own class file, and an edit here reaches that code
 * only once it is recompiled as well. xorProcess reads only its argument, walking it from the last
 * character toward the first. B, decode and xorDecode neither read the constants nor call
 * xorProcess, and no member keeps state, so calls can come in any order.
 */
package com.altazo.sdk.data;

/**
 * Declared final, so no subclass can add names under this type; every member is static and is
 * reached through the class name. Because each value is written as a literal, a constant and the
 * same literal written elsewhere are interned to one String object, so == between them holds. A
 * string built at run time, such as one read from input or produced by concatenation, is a
 * different object, so equals is what matches it against these values.
 */
public final class AltazoKeys {

	/**
	 * Most entries are arranged in String.compareTo order, which compares UTF-16 code units one by
	 * one. Underscore (0x5F) sorts ahead of every lowercase letter, which puts these two entries
	 * first. Any uppercase letter likewise sorts before any lowercase one, and that rule decides
	 * the placement of near-twins such as attachedMediaURL and attachedMediaUrl.
	 */
	public static final String _i = "_i";
	public static final String _l = "_l";
	public static final String about = "about";
	public static final String aboutUs = "aboutUs";
	public static final String acceptedTerms = "acceptedTerms";
	/**
	 * Only the name text is held here: the value is the string accessTokenSecret itself, not a
	 * token or a secret. The same holds for password, secretKey, ccv, creditCardNumber and the
	 * other credential-sounding names further down.
	 */
	public static final String accessToken = "accessToken";
	public static final String accessTokenSecret = "accessTokenSecret";
	public static final String accountId = "accountId";
	public static final String accountIdBeingBlocked = "accountIdBeingBlocked";
	public static final String achievementId = "achievementId";
	public static final String achievementIncrement = "achievementIncrement";
	public static final String achievementTierId = "achievementTierId";
	public static final String actionType = "actionType";
	/**
	 * Singular and plural forms, as in actionType and actionTypes or ageGroup and ageGroups, are
	 * separate values, so a lookup using one never finds an entry stored under the other. A string
	 * sorts directly after any prefix of itself only when nothing lies between them, so a plural
	 * can land several entries away from its singular, as devices does after the deviceId and
	 * deviceVersion entries.
	 */
	public static final String actionTypes = "actionTypes";
	public static final String activated = "activated";
	public static final String active = "active";
	public static final String activeOnly = "activeOnly";
	public static final String activityDescription = "activityDescription";
	/**
	 * add is a prefix of addFunds, addToDefaultAlbum, addedLimit and address, so matching by
	 * startsWith instead of equals would treat all five as the same key. Several other short
	 * values share that property, among them end, start, zip, desc and filt.
	 */
	public static final String add = "add";
	public static final String addFunds = "addFunds";
	/**
	 * This name ends in the singular Album, while removeFromDefaultAlbums near the end of the list
	 * ends in the plural, so the two are not mirror spellings of each other and one cannot be
	 * derived from the other by swapping the verb.
	 */
	public static final String addToDefaultAlbum = "addToDefaultAlbum";
	public static final String addedLimit = "addedLimit";
	public static final String address = "address";
	public static final String advancedReporting = "advancedReporting";
	public static final String affiliatedCategoryIds = "affiliatedCategoryIds";
	public static final String age = "age";
	public static final String ageGroup = "ageGroup";
	public static final String ageGroups = "ageGroups";
	public static final String ageRestriction = "ageRestriction";
	public static final String albumContestId = "albumContestId";
	public static final String albumId = "albumId";
	/**
	 * The trailing digit belongs to the value, so albumId1 and albumId2 are distinct from albumId
	 * and from each other. They sort before albumType because the digits '1' and '2' fall below
	 * the letter 'T'.
	 */
	public static final String albumId1 = "albumId1";
	public static final String albumId2 = "albumId2";
	public static final String albumType = "albumType";
	public static final String albumTypes = "albumTypes";
	public static final String allocateTickets = "allocateTickets";
	/**
	 * allocateTickets and allocatesTickets differ by a single s in the middle and are two separate
	 * values. The form without the s sorts first because 'T' (0x54) is lower than 's' (0x73).
	 */
	public static final String allocatesTickets = "allocatesTickets";
	public static final String allowOlderVersions = "allowOlderVersions";
	public static final String analyticsTag = "analyticsTag";
	public static final String anonymous = "anonymous";
	public static final String answers = "answers";
	/**
	 * A class that reads apiVersion through this field compiles in the literal text apiVersion
	 * instead of a reference to this class. If a value here is changed and dependent classes are
	 * not rebuilt, they keep holding the old text.
	 */
	public static final String apiVersion = "apiVersion";
	public static final String app = "app";
	public static final String appIcon = "appIcon";
	public static final String appIconAssetId = "appIconAssetId";
	public static final String appId = "appId";
	public static final String appKey = "appKey";
	public static final String appLogo = "appLogo";
	public static final String appLogoAssetId = "appLogoAssetId";
	public static final String appName = "appName";
	public static final String appType = "appType";
	public static final String appVersion = "appVersion";
	public static final String applicationId = "applicationId";
	public static final String applicationIds = "applicationIds";
	public static final String approvalStatus = "approvalStatus";
	public static final String asin = "asin";
	public static final String assetIconId = "assetIconId";
	public static final String assetId = "assetId";
	public static final String assetIds = "assetIds";
	public static final String assetImageId = "assetImageId";
	public static final String assetable = "assetable";
	public static final String assign = "assign";
	public static final String assigneeAccountId = "assigneeAccountId";
	public static final String assignmentId = "assignmentId";
	public static final String assignmentStatusId = "assignmentStatusId";
	public static final String attachedAssetId = "attachedAssetId";
	/**
	 * attachedMedia opens one of the repeated families found throughout the list: a base name
	 * followed by that same name with Bytes, ContentType and FilePath appended. bgImage, bgSound,
	 * certificate, keyStore and trustStore show the same shape. Any value in such a family equals
	 * the base plus the suffix, so attachedMedia + "Bytes" equals attachedMediaBytes.
	 */
	public static final String attachedMedia = "attachedMedia";
	public static final String attachedMediaBytes = "attachedMediaBytes";
	public static final String attachedMediaContentType = "attachedMediaContentType";
	public static final String attachedMediaFilePath = "attachedMediaFilePath";
	/**
	 * URL and Url differ only in case. String.equals and HashMap lookups are case-sensitive, so
	 * these are two separate keys, while equalsIgnoreCase would treat them as one. The uppercase
	 * form sorts first because 'R' is below 'r'.
	 */
	public static final String attachedMediaURL = "attachedMediaURL";
	public static final String attachedMediaUrl = "attachedMediaUrl";
	public static final String audienceId = "audienceId";
	public static final String audienceIds = "audienceIds";
	public static final String authToken = "authToken";
	public static final String author = "author";
	public static final String authorOverride = "authorOverride";
	public static final String authorizedCount = "authorizedCount";
	public static final String authorizedServers = "authorizedServers";
	public static final String autoAttendEvent = "autoAttendEvent";
	public static final String autoFavoriteOffer = "autoFavoriteOffer";
	public static final String autoFavoriteOfferLocation = "autoFavoriteOfferLocation";
	public static final String autoFavoriteRetailerLocation = "autoFavoriteRetailerLocation";
	public static final String autoFriend = "autoFriend";
	public static final String availability = "availability";
	public static final String availabilityDate = "availabilityDate";
	public static final String availabilitySummary = "availabilitySummary";
	/**
	 * availableLimit and availableLimitPerUser, like purchaseLimit and purchaseLimitPerUser, mark
	 * the per-user variant with a PerUser suffix. redemptionLimit and userRedemptionLimit put user
	 * in front instead, so no single naming rule turns every limit into its per-user form.
	 */
	public static final String availableLimit = "availableLimit";
	public static final String availableLimitPerUser = "availableLimitPerUser";
	public static final String availableOnly = "availableOnly";
	public static final String backgroundEvent = "backgroundEvent";
	public static final String backgroundId = "backgroundId";
	public static final String balance = "balance";
	public static final String barcodeAssetId = "barcodeAssetId";
	public static final String barcodeEntry = "barcodeEntry";
	public static final String barcodeType = "barcodeType";
	public static final String batchCount = "batchCount";
	public static final String bgImage = "bgImage";
	public static final String bgImageBytes = "bgImageBytes";
	public static final String bgImageContentType = "bgImageContentType";
	public static final String bgImageFilePath = "bgImageFilePath";
	public static final String bgSound = "bgSound";
	public static final String bgSoundBytes = "bgSoundBytes";
	public static final String bgSoundContentType = "bgSoundContentType";
	public static final String bgSoundFilePath = "bgSoundFilePath";
	public static final String billableEntityId = "billableEntityId";
	public static final String biometricFile = "biometricFile";
	/**
	 * In this family the digit sits before the suffix, which gives biometricFile2Bytes and
	 * biometricFile2FilePath rather than biometricFileBytes2. The whole biometricFile2 group sorts
	 * ahead of biometricFileBytes because '2' (0x32) is lower than 'B' (0x42).
	 */
	public static final String biometricFile2 = "biometricFile2";
	public static final String biometricFile2Bytes = "biometricFile2Bytes";
	public static final String biometricFile2ContentType = "biometricFile2ContentType";
	public static final String biometricFile2FilePath = "biometricFile2FilePath";
	public static final String biometricFileBytes = "biometricFileBytes";
	public static final String biometricFileContentType = "biometricFileContentType";
	public static final String biometricFileFilePath = "biometricFileFilePath";
	public static final String biometricPosition = "biometricPosition";
	public static final String biometricPosition2 = "biometricPosition2";
	public static final String biometricType = "biometricType";
	public static final String birthday = "birthday";
	public static final String blockFlagValue = "blockFlagValue";
	public static final String blocked = "blocked";
	public static final String blockedNotifications = "blockedNotifications";
	public static final String bodyType = "bodyType";
	public static final String bq = "bq";
	public static final String brand = "brand";
	public static final String buildVersion = "buildVersion";
	public static final String building = "building";
	public static final String bundleId = "bundleId";
	public static final String businessPhone = "businessPhone";
	public static final String businessPhoneExt = "businessPhoneExt";
	/**
	 * byBillableEntity, billableEntityId, filterBillable and filterByBillable are four separate
	 * values with overlapping wording. Only exact spelling tells them apart, so a reference to one
	 * of them cannot be swapped for a near match.
	 */
	public static final String byBillableEntity = "byBillableEntity";
	public static final String canViewFriendInfo = "canViewFriendInfo";
	public static final String canViewGameInfo = "canViewGameInfo";
	public static final String canViewProfileInfo = "canViewProfileInfo";
	public static final String caption = "caption";
	public static final String cart = "cart";
	public static final String cat = "cat";
	public static final String catalogNumbers = "catalogNumbers";
	public static final String categories = "categories";
	public static final String categoryId = "categoryId";
	public static final String categoryIds = "categoryIds";
	public static final String ccv = "ccv";
	public static final String cellPhone = "cellPhone";
	public static final String cellPhoneCarrier = "cellPhoneCarrier";
	public static final String certificate = "certificate";
	public static final String certificateBytes = "certificateBytes";
	public static final String certificateContentType = "certificateContentType";
	public static final String certificateFilePath = "certificateFilePath";
	public static final String challengeIds = "challengeIds";
	public static final String charsetName = "charsetName";
	public static final String children = "children";
	public static final String city = "city";
	public static final String clientTime = "clientTime";
	public static final String closestOfferOnly = "closestOfferOnly";
	public static final String closure = "closure";
	/**
	 * Because code is a compile-time constant, it can serve as a case label in a switch on a
	 * String, and the same holds for every other field here. A switch on a null string throws
	 * NullPointerException before any label is tried.
	 */
	public static final String code = "code";
	public static final String collectionId = "collectionId";
	public static final String collectionIds = "collectionIds";
	public static final String collectionType = "collectionType";
	public static final String colorValueJson = "colorValueJson";
	public static final String columnNames = "columnNames";
	public static final String combineConnections = "combineConnections";
	public static final String comment = "comment";
	public static final String companionship = "companionship";
	public static final String companionshipIndex = "companionshipIndex";
	public static final String completeWithDefaultValues = "completeWithDefaultValues";
	public static final String completed = "completed";
	/**
	 * Unlike its neighbours, this value is not the field name: it carries an underscore on each
	 * side, so comparing against the plain text compressRequest fails. It is placed by its field
	 * name; sorted by its value, it would come before every lowercase entry.
	 */
	public static final String compressRequest = "_compressRequest_";
	public static final String conditionType = "conditionType";
	public static final String conduit = "conduit";
	public static final String configId = "configId";
	public static final String configVersion = "configVersion";
	public static final String confirm = "confirm";
	public static final String confirmPassword = "confirmPassword";
	public static final String connection = "connection";
	public static final String connectionAccountEmail = "connectionAccountEmail";
	public static final String connectionAccountId = "connectionAccountId";
	public static final String connectionGroupIds = "connectionGroupIds";
	/**
	 * ToAdd is appended after the plural Ids in both connectionGroupIdsToAdd and
	 * connectionIdsToAdd, so each extended form sorts right after its base. connectionGroupIds
	 * comes before connectionGroups because 'I' is below 's'.
	 */
	public static final String connectionGroupIdsToAdd = "connectionGroupIdsToAdd";
	public static final String connectionGroups = "connectionGroups";
	public static final String connectionId = "connectionId";
	public static final String connectionIds = "connectionIds";
	public static final String connectionIdsToAdd = "connectionIdsToAdd";
	public static final String connectionResponse = "connectionResponse";
	public static final String connections = "connections";
	public static final String contentId = "contentId";
	public static final String contentIds = "contentIds";
	public static final String contentName = "contentName";
	public static final String contentType = "contentType";
	public static final String contentTypes = "contentTypes";
	public static final String contestId = "contestId";
	public static final String contestType = "contestType";
	public static final String costToPlay = "costToPlay";
	public static final String count = "count";
	public static final String country = "country";
	public static final String couponType = "couponType";
	public static final String coverAssetId = "coverAssetId";
	public static final String coverAssetNullable = "coverAssetNullable";
	public static final String createDefaultLocation = "createDefaultLocation";
	public static final String createObjectStore = "createObjectStore";
	public static final String creativeIds = "creativeIds";
	public static final String creatorAccountId = "creatorAccountId";
	public static final String creditCardNumber = "creditCardNumber";
	public static final String credits = "credits";
	public static final String criteria = "criteria";
	public static final String currencyType = "currencyType";
	public static final String currentLocation = "currentLocation";
	public static final String currentStatusType = "currentStatusType";
	/**
	 * The l of latitude is lowercase here and in currentlongitude, so a caller that writes
	 * currentLatitude gets a different string. The pair sorts after currentStatusType because 'S'
	 * is below 'l'.
	 */
	public static final String currentlatitude = "currentlatitude";
	public static final String currentlongitude = "currentlongitude";
	public static final String customId = "customId";
	public static final String customJsonObjects = "customJsonObjects";
	public static final String customLong = "customLong";
	public static final String customLong2 = "customLong2";
	public static final String customMessage = "customMessage";
	public static final String customMessage2 = "customMessage2";
	public static final String customType = "customType";
	public static final String customValue = "customValue";
	public static final String customValue2 = "customValue2";
	public static final String customerAccountIds = "customerAccountIds";
	public static final String data = "data";
	public static final String dataBytes = "dataBytes";
	public static final String dataContentType = "dataContentType";
	public static final String dataFile = "dataFile";
	public static final String dataFileBytes = "dataFileBytes";
	public static final String dataFileContentType = "dataFileContentType";
	public static final String dataFileFilePath = "dataFileFilePath";
	/**
	 * data, dataBytes and dataContentType follow the family pattern on the base data, but dataFile
	 * forms a family of its own. So the list holds both dataFilePath (data plus FilePath) and
	 * dataFileFilePath (dataFile plus FilePath) as separate values.
	 */
	public static final String dataFilePath = "dataFilePath";
	public static final String dataSource = "dataSource";
	public static final String dateCheck = "dateCheck";
	public static final String dateCreated = "dateCreated";
	public static final String day = "day";
	public static final String daysToInclude = "daysToInclude";
	public static final String defaultPaymentMethod = "defaultPaymentMethod";
	public static final String defaultPlan = "defaultPlan";
	public static final String definition = "definition";
	public static final String delegatedAccountId = "delegatedAccountId";
	public static final String delegatedUsername = "delegatedUsername";
	public static final String delete = "delete";
	public static final String deleteOriginal = "deleteOriginal";
	public static final String deliverEstimate = "deliverEstimate";
	public static final String deliverTotal = "deliverTotal";
	public static final String department = "department";
	public static final String dependent = "dependent";
	public static final String dependentId = "dependentId";
	public static final String depth = "depth";
	/**
	 * desc is a prefix of both descending and description, and noteDescending further down is yet
	 * another separate value, so none of these can stand in for another.
	 */
	public static final String desc = "desc";
	public static final String descending = "descending";
	public static final String description = "description";
	public static final String details = "details";
	public static final String detailsBody = "detailsBody";
	public static final String detailsHeader = "detailsHeader";
	public static final String device = "device";
	public static final String deviceId = "deviceId";
	/**
	 * deviceIdType sorts before deviceIdentifier because the capital 'T' (0x54) is below the
	 * lowercase 'e' (0x65). Both follow deviceId, which is a prefix of each.
	 */
	public static final String deviceIdType = "deviceIdType";
	public static final String deviceIdentifier = "deviceIdentifier";
	public static final String deviceIds = "deviceIds";
	public static final String deviceInterference = "deviceInterference";
	public static final String deviceOS = "deviceOS";
	public static final String devicePower = "devicePower";
	public static final String deviceStatus = "deviceStatus";
	public static final String deviceType = "deviceType";
	public static final String deviceVersion = "deviceVersion";
	public static final String deviceVersions = "deviceVersions";
	public static final String devices = "devices";
	public static final String difficulty = "difficulty";
	public static final String digits = "digits";
	public static final String directions = "directions";
	public static final String discountPrice = "discountPrice";
	public static final String display = "display";
	public static final String displayName = "displayName";
	public static final String distance = "distance";
	public static final String distanceUnit = "distanceUnit";
	public static final String distinctCount = "distinctCount";
	public static final String downloadUrls = "downloadUrls";
	public static final String drink = "drink";
	public static final String duration = "duration";
	public static final String echo = "echo";
	public static final String education = "education";
	public static final String educationIndex = "educationIndex";
	public static final String email = "email";
	public static final String emailAddress = "emailAddress";
	public static final String employeeAccountId = "employeeAccountId";
	public static final String enableBuyBack = "enableBuyBack";
	/**
	 * end is a prefix of endDate, endLat, endLng, endLocation and endStepId. The start entries
	 * further down use the same five suffixes, and startingLimit also begins with start.
	 */
	public static final String end = "end";
	public static final String endDate = "endDate";
	public static final String endLat = "endLat";
	public static final String endLng = "endLng";
	public static final String endLocation = "endLocation";
	public static final String endStepId = "endStepId";
	public static final String estimatedValue = "estimatedValue";
	public static final String ethnicity = "ethnicity";
	/**
	 * eulaVersion spells the abbreviation in lowercase, while updateEULADate further down spells
	 * it in capitals, so text built by joining a prefix with either spelling will not match the
	 * other.
	 */
	public static final String eulaVersion = "eulaVersion";
	public static final String event = "event";
	public static final String eventType = "eventType";
	public static final String eventTypes = "eventTypes";
	public static final String exactMatch = "exactMatch";
	public static final String expirationDate = "expirationDate";
	public static final String expires = "expires";
	public static final String externalCategorySlug = "externalCategorySlug";
	public static final String externalDate = "externalDate";
	public static final String externalGroupId = "externalGroupId";
	public static final String externalId = "externalId";
	public static final String externalOrderId = "externalOrderId";
	public static final String externalPaymentId = "externalPaymentId";
	public static final String externalRedeemAuth = "externalRedeemAuth";
	public static final String externalRedeemOptions = "externalRedeemOptions";
	public static final String externalUrl = "externalUrl";
	public static final String facebookAppId = "facebookAppId";
	public static final String facebookAppSecret = "facebookAppSecret";
	public static final String facebookUrl = "facebookUrl";
	public static final String favoritableId = "favoritableId";
	public static final String favoritableType = "favoritableType";
	public static final String favoriteId = "favoriteId";
	public static final String featured = "featured";
	public static final String features = "features";
	public static final String fieldName = "fieldName";
	public static final String fieldType = "fieldType";
	public static final String filt = "filt";
	public static final String filter = "filter";
	public static final String filterAccountId = "filterAccountId";
	public static final String filterBillable = "filterBillable";
	public static final String filterByBillable = "filterByBillable";
	public static final String filterId = "filterId";
	public static final String filterIds = "filterIds";
	public static final String filters = "filters";
	public static final String finePrint = "finePrint";
	public static final String firstName = "firstName";
	public static final String fixedReward = "fixedReward";
	public static final String flagDescription = "flagDescription";
	public static final String followUp = "followUp";
	public static final String formatType = "formatType";
	public static final String friendAccountId = "friendAccountId";
	public static final String friendGroup = "friendGroup";
	public static final String friendOnlyAPNS = "friendOnlyAPNS";
	public static final String fromDate = "fromDate";
	public static final String fullAddress = "fullAddress";
	public static final String fullPrice = "fullPrice";
	public static final String gameData = "gameData";
	public static final String gameDataSuffix = "gameDataSuffix";
	public static final String gameExperience = "gameExperience";
	public static final String gameExperienceLevel = "gameExperienceLevel";
	public static final String gameId = "gameId";
	public static final String gameIds = "gameIds";
	public static final String gameLevelId = "gameLevelId";
	public static final String gameLevelIds = "gameLevelIds";
	public static final String gameObjectCount = "gameObjectCount";
	public static final String gameObjectId = "gameObjectId";
	public static final String gameType = "gameType";
	public static final String gender = "gender";
	public static final String generateAccounts = "generateAccounts";
	public static final String getLastPoint = "getLastPoint";
	public static final String giftable = "giftable";
	public static final String globalConfigId = "globalConfigId";
	public static final String globalTickets = "globalTickets";
	public static final String goalCount = "goalCount";
	public static final String googleApiKey = "googleApiKey";
	public static final String googlePlaceId = "googlePlaceId";
	public static final String groupBy = "groupBy";
	public static final String groupByRoot = "groupByRoot";
	public static final String groupId = "groupId";
	public static final String hasAds = "hasAds";
	public static final String hasGameData = "hasGameData";
	public static final String hasOffers = "hasOffers";
	public static final String height = "height";
	public static final String heightIndex = "heightIndex";
	public static final String hideUnknown = "hideUnknown";
	public static final String highest = "highest";
	public static final String hintCost = "hintCost";
	public static final String homePhone = "homePhone";
	public static final String hometown = "hometown";
	public static final String hours = "hours";
	public static final String icon = "icon";
	public static final String iconAssetId = "iconAssetId";
	public static final String iconBytes = "iconBytes";
	public static final String iconContentType = "iconContentType";
	public static final String iconFilePath = "iconFilePath";
	public static final String iconImage = "iconImage";
	public static final String iconImageBytes = "iconImageBytes";
	public static final String iconImageContentType = "iconImageContentType";
	public static final String iconImageFilePath = "iconImageFilePath";
	public static final String id = "id";
	public static final String idleTimeoutInSecond = "idleTimeoutInSecond";
	public static final String ids = "ids";
	/**
	 * ignoremap is entirely lowercase, so the camel-case spelling ignoreMap would be a different
	 * string.
	 */
	public static final String ignoremap = "ignoremap";
	public static final String imageAssetId = "imageAssetId";
	/**
	 * Five numbered variants exist, imageAssetId1 through imageAssetId5, with no zero or sixth
	 * entry in this class; each is separate from the unnumbered imageAssetId above.
	 */
	public static final String imageAssetId1 = "imageAssetId1";
	public static final String imageAssetId2 = "imageAssetId2";
	public static final String imageAssetId3 = "imageAssetId3";
	public static final String imageAssetId4 = "imageAssetId4";
	public static final String imageAssetId5 = "imageAssetId5";
	public static final String imageId = "imageId";
	public static final String include = "include";
	public static final String includeAudiences = "includeAudiences";
	public static final String includeCategories = "includeCategories";
	public static final String includeCounts = "includeCounts";
	public static final String includeCoverInAssetList = "includeCoverInAssetList";
	public static final String includeExpired = "includeExpired";
	public static final String includeFavorite = "includeFavorite";
	public static final String includeFilters = "includeFilters";
	public static final String includeFriendGroup = "includeFriendGroup";
	public static final String includeGameData = "includeGameData";
	public static final String includeHigherVersionLevels = "includeHigherVersionLevels";
	public static final String includeHigherVersionPacks = "includeHigherVersionPacks";
	public static final String includeInactive = "includeInactive";
	public static final String includeMission = "includeMission";
	public static final String includeOfferLocations = "includeOfferLocations";
	public static final String includePadding = "includePadding";
	public static final String includePayments = "includePayments";
	public static final String includeProfileResponse = "includeProfileResponse";
	public static final String includeRetailerLocation = "includeRetailerLocation";
	public static final String includeScores = "includeScores";
	public static final String includeUndiscovered = "includeUndiscovered";
	public static final String increment = "increment";
	public static final String interestIds = "interestIds";
	public static final String internalId = "internalId";
	public static final String invitePageUrl = "invitePageUrl";
	public static final String inviteWelcomeText = "inviteWelcomeText";
	public static final String ip = "ip";
	public static final String isBlocked = "isBlocked";
	public static final String isFollowing = "isFollowing";
	public static final String isPrivate = "isPrivate";
	public static final String isTrusted = "isTrusted";
	public static final String isbn = "isbn";
	public static final String itemBeingFlaggedId = "itemBeingFlaggedId";
	public static final String itemBeingFlaggedType = "itemBeingFlaggedType";
	public static final String joinCode = "joinCode";
	public static final String keyStore = "keyStore";
	public static final String keyStoreBytes = "keyStoreBytes";
	public static final String keyStoreContentType = "keyStoreContentType";
	public static final String keyStoreFilePath = "keyStoreFilePath";
	public static final String keyword = "keyword";
	public static final String keywordSearchFields = "keywordSearchFields";
	public static final String landingPageUrl = "landingPageUrl";
	public static final String lastName = "lastName";
	public static final String lastNotificationSent = "lastNotificationSent";
	public static final String lastUpdated = "lastUpdated";
	public static final String latitude = "latitude";
	public static final String leaderboardMode = "leaderboardMode";
	public static final String levelId = "levelId";
	public static final String likableId = "likableId";
	public static final String likableType = "likableType";
	public static final String like = "like";
	public static final String limit = "limit";
	public static final String listingId = "listingId";
	public static final String localAdsEnabled = "localAdsEnabled";
	public static final String location = "location";
	public static final String locationDescription = "locationDescription";
	public static final String locationId = "locationId";
	public static final String locationLastUpdated = "locationLastUpdated";
	public static final String locationName = "locationName";
	public static final String locations = "locations";
	public static final String logo = "logo";
	public static final String logoAssetId = "logoAssetId";
	public static final String logoBytes = "logoBytes";
	public static final String logoContentType = "logoContentType";
	public static final String logoFilePath = "logoFilePath";
	public static final String longitude = "longitude";
	public static final String makeFriendsInfoPublic = "makeFriendsInfoPublic";
	public static final String makeGameInfoPublic = "makeGameInfoPublic";
	public static final String makeProfileInfoPublic = "makeProfileInfoPublic";
	public static final String managedOnly = "managedOnly";
	public static final String managerAccountId = "managerAccountId";
	public static final String maritalStatus = "maritalStatus";
	public static final String markAsRead = "markAsRead";
	public static final String matchToken = "matchToken";
	public static final String maxAge = "maxAge";
	public static final String maxPrints = "maxPrints";
	public static final String maxRecommendations = "maxRecommendations";
	public static final String maxSampleSize = "maxSampleSize";
	public static final String maxScore = "maxScore";
	public static final String maxUpdateSearchIndexRecords = "maxUpdateSearchIndexRecords";
	public static final String maximumLevelLength = "maximumLevelLength";
	public static final String media = "media";
	public static final String mediaBytes = "mediaBytes";
	public static final String mediaContentType = "mediaContentType";
	public static final String mediaFilePath = "mediaFilePath";
	public static final String mediaId = "mediaId";
	public static final String mediaType = "mediaType";
	public static final String mediaTypes = "mediaTypes";
	public static final String message = "message";
	public static final String method = "method";
	public static final String middleName = "middleName";
	public static final String miles = "miles";
	public static final String mimeTypes = "mimeTypes";
	public static final String minAge = "minAge";
	public static final String minRSSI = "minRSSI";
	public static final String minimumPrice = "minimumPrice";
	public static final String minimumSampleSize = "minimumSampleSize";
	public static final String minimumSessionLength = "minimumSessionLength";
	public static final String minimumToPlay = "minimumToPlay";
	public static final String missionId = "missionId";
	public static final String missionIds = "missionIds";
	public static final String missionInviteId = "missionInviteId";
	public static final String model = "model";
	public static final String modules = "modules";
	public static final String month = "month";
	public static final String multipart = "multipart";
	public static final String musicSelection = "musicSelection";
	public static final String name = "name";
	public static final String names = "names";
	public static final String nativeSql = "nativeSql";
	public static final String needsNotificationSent = "needsNotificationSent";
	public static final String networkUID = "networkUID";
	public static final String newPassword = "newPassword";
	public static final String noExpiration = "noExpiration";
	public static final String notableId = "notableId";
	public static final String notableType = "notableType";
	public static final String noteDescending = "noteDescending";
	public static final String noteId = "noteId";
	public static final String notificationMessage = "notificationMessage";
	public static final String notifications = "notifications";
	public static final String notifyFriend = "notifyFriend";
	public static final String objectId = "objectId";
	public static final String objectIds = "objectIds";
	public static final String objectName = "objectName";
	public static final String offerAssetId = "offerAssetId";
	public static final String offerCart = "offerCart";
	public static final String offerId = "offerId";
	public static final String offerIds = "offerIds";
	public static final String offerLocationId = "offerLocationId";
	public static final String offerLocations = "offerLocations";
	public static final String offerTransactionId = "offerTransactionId";
	public static final String offerType = "offerType";
	public static final String offerTypes = "offerTypes";
	public static final String offerVisibility = "offerVisibility";
	public static final String oldPassword = "oldPassword";
	public static final String optionId = "optionId";
	public static final String optionIds = "optionIds";
	public static final String optionType = "optionType";
	public static final String order = "order";
	public static final String orderId = "orderId";
	public static final String ownerId = "ownerId";
	public static final String packId = "packId";
	public static final String packIds = "packIds";
	public static final String packOrder = "packOrder";
	public static final String packType = "packType";
	public static final String parameters = "parameters";
	public static final String parentCategoryId = "parentCategoryId";
	public static final String parentFilterId = "parentFilterId";
	public static final String parentId = "parentId";
	public static final String parentIds = "parentIds";
	public static final String parentOfferId = "parentOfferId";
	public static final String parentType = "parentType";
	public static final String parentTypes = "parentTypes";
	public static final String parentalRating = "parentalRating";
	/**
	 * password, newPassword, oldPassword and confirmPassword are four separate names that the sort
	 * order scatters: confirmPassword sits near confirm, newPassword near networkUID and
	 * oldPassword near offerVisibility. Search by the shared suffix finds them where reading down
	 * the list does not.
	 */
	public static final String password = "password";
	public static final String paymentMethodId = "paymentMethodId";
	public static final String paymentMethodNickname = "paymentMethodNickname";
	public static final String paymentTransactionId = "paymentTransactionId";
	public static final String pendingId = "pendingId";
	public static final String permissionableId = "permissionableId";
	public static final String permissionableType = "permissionableType";
	public static final String phone = "phone";
	/**
	 * The picture families add a fifth member, picture1AssetId, to the usual base, Bytes,
	 * ContentType and FilePath set. AssetId sorts right after the base because 'A' is below 'B',
	 * 'C' and 'F'.
	 */
	public static final String picture1 = "picture1";
	public static final String picture1AssetId = "picture1AssetId";
	public static final String picture1Bytes = "picture1Bytes";
	public static final String picture1ContentType = "picture1ContentType";
	public static final String picture1FilePath = "picture1FilePath";
	public static final String picture2 = "picture2";
	public static final String picture2AssetId = "picture2AssetId";
	public static final String picture2Bytes = "picture2Bytes";
	public static final String picture2ContentType = "picture2ContentType";
	public static final String picture2FilePath = "picture2FilePath";
	public static final String placementDescription = "placementDescription";
	public static final String placementHeight = "placementHeight";
	public static final String placementId = "placementId";
	public static final String placementName = "placementName";
	public static final String placementRefreshInterval = "placementRefreshInterval";
	public static final String placementSize = "placementSize";
	public static final String placementWidth = "placementWidth";
	public static final String planId = "planId";
	public static final String platforms = "platforms";
	public static final String points = "points";
	public static final String postalCode = "postalCode";
	public static final String postalCodeId = "postalCodeId";
	public static final String preferredBodyType = "preferredBodyType";
	public static final String preferredEducation = "preferredEducation";
	public static final String preferredEducationIndex = "preferredEducationIndex";
	public static final String preferredEthnicity = "preferredEthnicity";
	public static final String preferredGender = "preferredGender";
	public static final String preferredLocation = "preferredLocation";
	public static final String preferredLocationRange = "preferredLocationRange";
	public static final String preferredMaxAge = "preferredMaxAge";
	public static final String preferredMaxHeight = "preferredMaxHeight";
	public static final String preferredMinAge = "preferredMinAge";
	public static final String preferredMinHeight = "preferredMinHeight";
	public static final String prefixName = "prefixName";
	public static final String price = "price";
	public static final String productType = "productType";
	public static final String productionMode = "productionMode";
	public static final String promo = "promo";
	public static final String promoAssetId = "promoAssetId";
	public static final String promoCode = "promoCode";
	public static final String provider = "provider";
	public static final String publicAdd = "publicAdd";
	public static final String publicContentApproval = "publicContentApproval";
	public static final String publicDelete = "publicDelete";
	public static final String publicNotifications = "publicNotifications";
	public static final String publicRead = "publicRead";
	public static final String publicWrite = "publicWrite";
	public static final String publishDate = "publishDate";
	public static final String publisher = "publisher";
	public static final String purchaseCode = "purchaseCode";
	public static final String purchaseItemId = "purchaseItemId";
	public static final String purchaseLimit = "purchaseLimit";
	public static final String purchaseLimitPerUser = "purchaseLimitPerUser";
	public static final String purchaseProvider = "purchaseProvider";
	public static final String purchaseRequest = "purchaseRequest";
	public static final String purchaseType = "purchaseType";
	public static final String purchaseTypes = "purchaseTypes";
	public static final String pushType = "pushType";
	public static final String q = "q";
	public static final String qSearchFields = "qSearchFields";
	public static final String quantity = "quantity";
	public static final String query = "query";
	public static final String queryName = "queryName";
	public static final String question = "question";
	public static final String questionId = "questionId";
	public static final String questionIds = "questionIds";
	public static final String radius = "radius";
	public static final String randomize = "randomize";
	public static final String range = "range";
	public static final String rankIncrement = "rankIncrement";
	public static final String rankType = "rankType";
	public static final String ratableId = "ratableId";
	public static final String ratableIds = "ratableIds";
	public static final String ratableType = "ratableType";
	public static final String ratingId = "ratingId";
	public static final String ratingValue = "ratingValue";
	public static final String read = "read";
	public static final String rebootTimeHour = "rebootTimeHour";
	public static final String rebootTimeMinute = "rebootTimeMinute";
	public static final String receiptData = "receiptData";
	public static final String receiptDataBytes = "receiptDataBytes";
	public static final String receiptDataContentType = "receiptDataContentType";
	public static final String receiptDataFilePath = "receiptDataFilePath";
	public static final String receiptToken = "receiptToken";
	public static final String receiptTokens = "receiptTokens";
	public static final String receiverAccountId = "receiverAccountId";
	public static final String receiverAccountIds = "receiverAccountIds";
	public static final String recommendOfferIds = "recommendOfferIds";
	public static final String recommendationType = "recommendationType";
	public static final String recurrence = "recurrence";
	public static final String redeemableEnd = "redeemableEnd";
	public static final String redeemableStart = "redeemableStart";
	public static final String redeemed = "redeemed";
	public static final String redemptionLimit = "redemptionLimit";
	public static final String reducePath = "reducePath";
	public static final String referer = "referer";
	public static final String refreshInterval = "refreshInterval";
	public static final String regionId = "regionId";
	public static final String releaseDate = "releaseDate";
	public static final String religion = "religion";
	public static final String removeAlbum1 = "removeAlbum1";
	public static final String removeAlbum2 = "removeAlbum2";
	public static final String removeFriendGroup = "removeFriendGroup";
	public static final String removeFromAssetList2 = "removeFromAssetList2";
	public static final String removeFromDefaultAlbums = "removeFromDefaultAlbums";
	public static final String removeFromGroups = "removeFromGroups";
	public static final String removeFromGroupsIfBlocked = "removeFromGroupsIfBlocked";
	public static final String removeOld = "removeOld";
	public static final String replaced = "replaced";
	public static final String reportId = "reportId";
	public static final String reportParams = "reportParams";
	public static final String requireAsset = "requireAsset";
	public static final String reservationsOnly = "reservationsOnly";
	public static final String responseFilters = "responseFilters";
	public static final String responseFormat = "responseFormat";
	public static final String responseGroup = "responseGroup";
	public static final String responseGroups = "responseGroups";
	public static final String responseIncludes = "responseIncludes";
	public static final String responseType = "responseType";
	public static final String retailerId = "retailerId";
	public static final String retailerIds = "retailerIds";
	public static final String retailerLocationId = "retailerLocationId";
	public static final String retailerLocationIds = "retailerLocationIds";
	public static final String retailerLocationToken = "retailerLocationToken";
	/**
	 * The return-prefixed names form one run because they share the prefix. returnProfile followed
	 * by returnProfileResponse shows again that a value sorts right after another value it extends
	 * when nothing lies between them.
	 */
	public static final String returnAppResponse = "returnAppResponse";
	public static final String returnAssets = "returnAssets";
	public static final String returnCategories = "returnCategories";
	public static final String returnCreative = "returnCreative";
	public static final String returnDirections = "returnDirections";
	public static final String returnExternal = "returnExternal";
	public static final String returnFilters = "returnFilters";
	public static final String returnFullResponse = "returnFullResponse";
	public static final String returnNotes = "returnNotes";
	public static final String returnNulls = "returnNulls";
	public static final String returnOffers = "returnOffers";
	public static final String returnOverallRating = "returnOverallRating";
	public static final String returnProfile = "returnProfile";
	public static final String returnProfileResponse = "returnProfileResponse";
	public static final String returnRatable = "returnRatable";
	public static final String returnReadMessages = "returnReadMessages";
	public static final String returnRetailer = "returnRetailer";
	public static final String returnSent = "returnSent";
	public static final String returnStops = "returnStops";
	public static final String returnVehicle = "returnVehicle";
	public static final String returnWaypointNotes = "returnWaypointNotes";
	public static final String role = "role";
	public static final String rootOnly = "rootOnly";
	public static final String routeId = "routeId";
	public static final String routingOnly = "routingOnly";
	public static final String sceneAtlasImage = "sceneAtlasImage";
	public static final String sceneAtlasImageBytes = "sceneAtlasImageBytes";
	public static final String sceneAtlasImageContentType = "sceneAtlasImageContentType";
	public static final String sceneAtlasImageFilePath = "sceneAtlasImageFilePath";
	public static final String scheduledDate = "scheduledDate";
	public static final String scheduledNotificationId = "scheduledNotificationId";
	public static final String scoreAllInstances = "scoreAllInstances";
	public static final String scores = "scores";
	public static final String scoringType = "scoringType";
	public static final String searchExpression = "searchExpression";
	public static final String searchRange = "searchRange";
	public static final String searchTag = "searchTag";
	public static final String searchTags = "searchTags";
	public static final String secondaryType = "secondaryType";
	public static final String secondsBetweenLevels = "secondsBetweenLevels";
	public static final String secondsBetweenPacks = "secondsBetweenPacks";
	public static final String secretKey = "secretKey";
	public static final String selectedMapLocation = "selectedMapLocation";
	/**
	 * The same lowercase l as in currentlatitude. selectedMapLocation sorts ahead of this pair
	 * because 'L' precedes 'l'.
	 */
	public static final String selectedMaplatitude = "selectedMaplatitude";
	public static final String selectedMaplongitude = "selectedMaplongitude";
	public static final String sendSuggestion = "sendSuggestion";
	public static final String sequenceType = "sequenceType";
	public static final String serialNumber = "serialNumber";
	public static final String serviceAction = "serviceAction";
	public static final String serviceActions = "serviceActions";
	public static final String sessionGapLength = "sessionGapLength";
	public static final String settingsAppKey = "settingsAppKey";
	public static final String shipment = "shipment";
	public static final String showAsZipcode = "showAsZipcode";
	public static final String showExactLocation = "showExactLocation";
	public static final String showExactLocations = "showExactLocations";
	public static final String showInActivities = "showInActivities";
	public static final String showOthersExactLocation = "showOthersExactLocation";
	public static final String showRedeemed = "showRedeemed";
	public static final String showRemaining = "showRemaining";
	public static final String since = "since";
	/**
	 * This entry sits between since and size, not where the sort order of its neighbours would put
	 * it among the early a entries, so it is found by search rather than by position.
	 */
	public static final String altazoIndex = "altazoIndex";
	public static final String size = "size";
	public static final String sizeId = "sizeId";
	public static final String slaveUID = "slaveUID";
	public static final String smoke = "smoke";
	public static final String sortField = "sortField";
	public static final String sourceTime = "sourceTime";
	public static final String specialOfferType = "specialOfferType";
	public static final String sqootApiKey = "sqootApiKey";
	public static final String sqootSlug = "sqootSlug";
	public static final String start = "start";
	public static final String startDate = "startDate";
	public static final String startLat = "startLat";
	public static final String startLng = "startLng";
	public static final String startLocation = "startLocation";
	public static final String startStepId = "startStepId";
	public static final String startingLimit = "startingLimit";
	public static final String state = "state";
	public static final String status = "status";
	public static final String statusId = "statusId";
	public static final String statusType = "statusType";
	public static final String statuses = "statuses";
	public static final String steps = "steps";
	public static final String street = "street";
	public static final String streetAddress = "streetAddress";
	public static final String streetAddress2 = "streetAddress2";
	public static final String stringReplacerJson = "stringReplacerJson";
	public static final String studio = "studio";
	public static final String subDetails = "subDetails";
	public static final String subGroupIds = "subGroupIds";
	public static final String subTitle = "subTitle";
	public static final String suffix = "suffix";
	public static final String suffixName = "suffixName";
	public static final String suggestionCount = "suggestionCount";
	public static final String suggestionMethod = "suggestionMethod";
	public static final String suggestionTimeFrame = "suggestionTimeFrame";
	public static final String suggestionType = "suggestionType";
	public static final String supportedPostalCodes = "supportedPostalCodes";
	public static final String tag = "tag";
	public static final String tags = "tags";
	public static final String targetedAdsOnly = "targetedAdsOnly";
	public static final String themeDescriptorId = "themeDescriptorId";
	public static final String thirdPartyId = "thirdPartyId";
	public static final String thirdPartyName = "thirdPartyName";
	public static final String thirdPartySecret = "thirdPartySecret";
	public static final String thirdPartyToken = "thirdPartyToken";
	public static final String threshold = "threshold";
	public static final String ticketId = "ticketId";
	public static final String ticketIds = "ticketIds";
	public static final String ticketObjectType = "ticketObjectType";
	public static final String ticketObjectTypes = "ticketObjectTypes";
	public static final String ticketPrice = "ticketPrice";
	public static final String ticketPriceType = "ticketPriceType";
	public static final String ticketType = "ticketType";
	public static final String tickets = "tickets";
	public static final String ticketsPerPoint = "ticketsPerPoint";
	public static final String ticketsReward = "ticketsReward";
	public static final String ticketsRewardType = "ticketsRewardType";
	public static final String timeTaken = "timeTaken";
	public static final String timeframe = "timeframe";
	public static final String timezoneOffset = "timezoneOffset";
	public static final String title = "title";
	public static final String toDo = "toDo";
	public static final String token = "token";
	public static final String transaction = "transaction";
	public static final String transactionFee = "transactionFee";
	public static final String transactionId = "transactionId";
	public static final String trilatCacheRequest = "trilatCacheRequest";
	public static final String trilatProcessingType = "trilatProcessingType";
	public static final String trip = "trip";
	public static final String tripId = "tripId";
	public static final String trustStore = "trustStore";
	public static final String trustStoreBytes = "trustStoreBytes";
	public static final String trustStoreContentType = "trustStoreContentType";
	public static final String trustStoreFilePath = "trustStoreFilePath";
	public static final String twitterUrl = "twitterUrl";
	public static final String type = "type";
	public static final String udid = "udid";
	public static final String unit = "unit";
	public static final String units = "units";
	public static final String updateAccountLocations = "updateAccountLocations";
	public static final String updateCurrentLocation = "updateCurrentLocation";
	public static final String updateEULADate = "updateEULADate";
	public static final String updatePreferredSettings = "updatePreferredSettings";
	public static final String updateViewedDate = "updateViewedDate";
	public static final String urlScheme = "urlScheme";
	public static final String useGeocode = "useGeocode";
	public static final String useListingOrderIds = "useListingOrderIds";
	public static final String useMatchingAlgorithm = "useMatchingAlgorithm";
	public static final String usePoints = "usePoints";
	public static final String useTripId = "useTripId";
	public static final String userAccountDisplay = "userAccountDisplay";
	public static final String userAccountId = "userAccountId";
	public static final String userAccountUsername = "userAccountUsername";
	public static final String userAgent = "userAgent";
	public static final String userRedemptionLimit = "userRedemptionLimit";
	public static final String username = "username";
	public static final String validate = "validate";
	/**
	 * URL is in capitals here, as in attachedMediaURL, and this class has no lowercase videoUrl
	 * variant.
	 */
	public static final String videoURL = "videoURL";
	public static final String viewLimit = "viewLimit";
	public static final String visibility = "visibility";
	public static final String visible = "visible";
	public static final String voucherDiscountPrice = "voucherDiscountPrice";
	public static final String voucherPrice = "voucherPrice";
	public static final String voucherPriceInTickets = "voucherPriceInTickets";
	public static final String website = "website";
	public static final String weight = "weight";
	public static final String width = "width";
	public static final String withinAccountIds = "withinAccountIds";
	public static final String word = "word";
	public static final String wordId = "wordId";
	public static final String wordIds = "wordIds";
	public static final String write = "write";
	public static final String yelpId = "yelpId";
	public static final String zip = "zip";
	public static final String zipcode = "zipcode";

    /**
     * XORs the characters from the end of the string backwards, alternating
     * between the keys 0x71 and 0x0f. Applying it twice yields the input again.
     */
    public static String xorProcess(final String abc) {

        // toCharArray returns a new array, so the work below never touches the argument. A null
        // argument throws NullPointerException here. An empty string gives zero-length arrays, the
        // loop never runs, and an empty string is returned.
        final char[] cleartextArray = abc.toCharArray();
        // The output has the same length as the input and is filled at the same indices. That is
        // what lets a second call line each character up with the same key that changed it.
        final char[] ciphertextArray = new char[cleartextArray.length];

        // Each pass handles two characters: the loop's own i-- and the --i in the body together
        // step down by two. So the key applied at an index depends on its distance from the end,
        // not from the start. For abc, indices 2 and 0 take 0x71 and index 1 takes 0x0f; for ab,
        // index 1 takes 0x71 and index 0 takes 0x0f. The same leading character is therefore
        // changed differently depending on whether the length is odd or even.
        for (int i = cleartextArray.length - 1; i >= 0; i--) {
            // 113 flips bits 0, 4, 5 and 6, all within the low seven, so the result always fits in
            // a char and any bits above 0x7F pass through unchanged. Printable input can come out
            // as control characters: c (0x63) becomes 0x12 and b (0x62) becomes 0x13.
            ciphertextArray[i] = (char) (cleartextArray[i] ^ 113);
            // After this decrement a negative index means the string had odd length and index 0
            // was just handled with 0x71. Breaking here keeps the next statement from indexing -1,
            // which would throw ArrayIndexOutOfBoundsException. For even lengths the loop
            // condition ends the walk instead.
            if (--i < 0)
                break;
            // 15 flips only the low four bits, so each character stays within its block of sixteen
            // code units: a (0x61) becomes n (0x6E) and b (0x62) becomes m (0x6D).
            ciphertextArray[i] = (char) (cleartextArray[i] ^ 15);
        }

        // Every slot has been written by this point, because the walk covers each index from the
        // last down to 0 without skipping any.
        return new String(ciphertextArray);

    }


    // Decoders the tree calls on emptied literals; each hands its argument back unchanged.
    public static String B(String s) {
        // Returns the very reference passed in, so null comes back as null and no copy is made.
        return s;
    }
    /**
     * Behaves exactly as B does under another name; it performs no transformation and does not
     * call xorProcess.
     */
    public static String decode(String s) {
        return s;
    }
    /**
     * Does not apply xorProcess, so every character of the argument is kept. Text that xorProcess
     * changed stays changed until xorProcess itself is called on it a second time.
     */
    public static String xorDecode(String s) {
        return s;
    }
}
