/*
 * Converts server response models and local ActiveAndroid records into the UserEntity view model,
 * and syncs server lists into the local tables. The user mappers each build a fresh UserEntity and
 * copy fields one by one, but each overload copies a different subset of fields. The parse methods
 * run inside one ActiveAndroid transaction. They upsert each incoming record, looked up by id or
 * hash key, and note its key in a HashMap. They then delete the stored rows whose key was not
 * seen, so the table ends up matching the latest server list. Smaller helpers update like counts,
 * selfie popup rows and unsent chat drafts.
 */
package com.belredex.allysian.utils;

import android.content.Context;

import com.activeandroid.ActiveAndroid;
import com.google.gson.Gson;
import com.belredex.allysian.data.api.models.Channel;
import com.belredex.allysian.data.api.models.TrainingResponse;
import com.belredex.allysian.data.api.models.selfiecontest.SelfieContestPhoto;
import com.belredex.allysian.data.api.models.selfiecontest.User;
import com.belredex.allysian.data.api.models.viralitycontest.LeaderBoardUser;
import com.belredex.allysian.data.database.channel.CChannel;
import com.belredex.allysian.data.database.channel.CUser;
import com.belredex.allysian.data.database.chat.TChatMessageNotSend;
import com.belredex.allysian.data.database.selfie_contest.PopupSelfie;
import com.belredex.allysian.data.database.training.Author;
import com.belredex.allysian.data.database.training.TLevel;
import com.belredex.allysian.data.database.training.TPost;
import com.belredex.allysian.data.database.training.Tier;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.entities.ChatMessageNotSend;
import com.belredex.allysian.data.entities.Post2;
import com.belredex.allysian.data.entities.PostDetail;
import com.belredex.allysian.data.entities.TComment;
import com.belredex.allysian.data.entities.TierPost;
import com.belredex.allysian.data.entities.TraningPostDetail;
import com.belredex.allysian.data.entities.UserEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

/**
 * All members are static and the class keeps no fields, so the methods share state only through
 * the database tables they read and write.
 */
public final class DataMapper {

    /**
     * Keeps only users whose isBlocked flag is false and returns their user_id values in input
     * order. An empty input gives an empty list.
     */
    public static List<String> getUserIds(List<UserEntity> userEntityList) {
        List<String> userIds = new ArrayList<>();
        for (UserEntity userEntity: userEntityList) {
            if (!userEntity.isBlocked) {
                userIds.add(userEntity.user_id);
            }
        }

        return userIds;
    }

    /**
     * Same filter as getUserIds, but this one reads the is_blocked field instead of isBlocked, so
     * use the method that matches the flag the caller's entities actually fill.
     */
    public static List<String> getUserId(List<UserEntity> userEntityList) {
        List<String> userIds = new ArrayList<>();
        for (UserEntity userEntity: userEntityList) {
            if (!userEntity.is_blocked) {
                userIds.add(userEntity.user_id);
            }
        }

        return userIds;
    }

    /**
     * Reads the stored user row through UserDBEntity.get() and copies the identity, name, image
     * and bio fields; location is not copied here, unlike getUser(UserDBEntity).
     */
    public static UserEntity getUser() {
        UserDBEntity userDBEntity = UserDBEntity.get();
        UserEntity userEntity = new UserEntity();
        userEntity.user_id = userDBEntity.user_id;
        userEntity.first_name = userDBEntity.first_name;
        userEntity.last_name = userDBEntity.last_name;
        userEntity.image_name = userDBEntity.image_name;
        userEntity.image_path = userDBEntity.image_path;
        userEntity.image_name_large = userDBEntity.image_name_large;
        userEntity.image_name_small= userDBEntity.image_name_small;
        userEntity.image_name_med= userDBEntity.image_name_med;
        userEntity.bio = userDBEntity.bio;
        return userEntity;
    }

    /**
     * Copies only the id, names, base image name and path, and bio; the small, medium and large
     * image names stay unset on the result.
     */
    public static UserEntity getUserDb(TComment.User user) {
        UserEntity userEntity = new UserEntity();
        userEntity.user_id = user.user_id;
        userEntity.first_name = user.first_name;
        userEntity.last_name = user.last_name;
        userEntity.image_name = user.image_name;
        userEntity.image_path = user.image_path;
        userEntity.bio = user.bio;
        return userEntity;
    }

    /**
     * Copies the same subset as the TComment overload, so sized image names and location are left
     * unset.
     */
    public static UserEntity getUserDb(PostDetail.User user) {
        UserEntity userEntity = new UserEntity();
        userEntity.user_id = user.user_id;
        userEntity.first_name = user.first_name;
        userEntity.last_name = user.last_name;
        userEntity.image_name = user.image_name;
        userEntity.image_path = user.image_path;
        userEntity.bio = user.bio;
        return userEntity;
    }

    /**
     * Copies the same subset as the other user overloads for comment and post detail users.
     */
    public static UserEntity getUserDb(TraningPostDetail.User user) {
        UserEntity userEntity = new UserEntity();
        userEntity.user_id = user.user_id;
        userEntity.first_name = user.first_name;
        userEntity.last_name = user.last_name;
        userEntity.image_name = user.image_name;
        userEntity.image_path = user.image_path;
        userEntity.bio = user.bio;
        return userEntity;
    }

    /**
     * Adds the three sized image names on top of the base fields, but leaves location unset.
     */
    public static UserEntity getAuthor(PostDetail.Author author){
        UserEntity userEntity = new UserEntity();
        userEntity.user_id = author.user_id;
        userEntity.first_name = author.first_name;
        userEntity.last_name = author.last_name;
        userEntity.image_name = author.image_name;
        userEntity.image_path = author.image_path;
        userEntity.image_name_large = author.image_name_large;
        userEntity.image_name_med = author.image_name_med;
        userEntity.image_name_small = author.image_name_small;
        userEntity.bio = author.bio;

        return userEntity;
    }

    /**
     * The only author overload besides the Author record one that also copies location, so list
     * views built from Post2 can show it.
     */
    public static UserEntity getAuthor(Post2.User user){
        UserEntity userEntity = new UserEntity();
        userEntity.user_id = user.user_id;
        userEntity.first_name = user.first_name;
        userEntity.last_name = user.last_name;
        userEntity.image_name = user.image_name;
        userEntity.image_path = user.image_path;
        userEntity.location = user.location;
        userEntity.image_name_large = user.image_name_large;
        userEntity.image_name_med = user.image_name_med;
        userEntity.image_name_small = user.image_name_small;
        userEntity.bio = user.bio;
        return userEntity;
    }

    /**
     * The id comes from the getUserId() accessor while the names come from the camel-case
     * firstName and lastName fields, unlike the snake-case fields used by the response models.
     */
    public static UserEntity getAuthor(Author author){
        UserEntity userEntity = new UserEntity();
        userEntity.user_id = author.getUserId();
        userEntity.first_name = author.firstName;
        userEntity.last_name = author.lastName;
        userEntity.image_name = author.image_name;
        userEntity.image_path = author.image_path;
        userEntity.location = author.location;
        userEntity.image_name_large = author.image_name_large;
        userEntity.image_name_med = author.image_name_med;
        userEntity.image_name_small = author.image_name_small;
        userEntity.bio = author.bio;

        return userEntity;
    }

    /**
     * Copies the same fields as the PostDetail.Author overload, with location left unset.
     */
    public static UserEntity getAuthor(TraningPostDetail.Author author){
        UserEntity userEntity = new UserEntity();
        userEntity.user_id = author.user_id;
        userEntity.first_name = author.first_name;
        userEntity.last_name = author.last_name;
        userEntity.image_name = author.image_name;
        userEntity.image_path = author.image_path;
        userEntity.image_name_large = author.image_name_large;
        userEntity.image_name_med = author.image_name_med;
        userEntity.image_name_small = author.image_name_small;
        userEntity.bio = author.bio;

        return userEntity;
    }

    /**
     * Full copy of a caller-supplied stored record, including location, which the no-argument
     * getUser skips.
     */
    public static UserEntity getUser(UserDBEntity userDBEntity) {
        UserEntity userEntity = new UserEntity();
        userEntity.user_id = userDBEntity.user_id;
        userEntity.first_name = userDBEntity.first_name;
        userEntity.last_name = userDBEntity.last_name;
        userEntity.image_name = userDBEntity.image_name;
        userEntity.image_path = userDBEntity.image_path;
        userEntity.location = userDBEntity.location;
        userEntity.image_name_large = userDBEntity.image_name_large;
        userEntity.image_name_med = userDBEntity.image_name_med;
        userEntity.image_name_small= userDBEntity.image_name_small;
        userEntity.bio = userDBEntity.bio;
        return userEntity;
    }

    /**
     * Copies location and all image sizes but no bio, so the result's bio keeps the UserEntity
     * default.
     */
    public static UserEntity getUser(CUser cUser){
        UserEntity userEntity = new UserEntity();
        userEntity.user_id = cUser.user_id;
        userEntity.first_name = cUser.first_name;
        userEntity.last_name = cUser.last_name;
        userEntity.image_name = cUser.image_name;
        userEntity.image_path = cUser.image_path;
        userEntity.location = cUser.location;
        userEntity.image_name_large = cUser.image_name_large;
        userEntity.image_name_med = cUser.image_name_med;
        userEntity.image_name_small= cUser.image_name_small;

        return userEntity;
    }

    /**
     * Upserts every Channel into the CChannel table by channel id, then deletes the rows of
     * listAllCChannel whose id was not in channelList. For example, server channels A and B with
     * local rows A and C update A, insert B and delete C. Only rows the caller passes in
     * listAllCChannel can be deleted.
     */
    public static void parseChannels(List<Channel> channelList, List<CChannel> listAllCChannel) {
        // One transaction wraps every save and delete, so they are committed together by
        // setTransactionSuccessful and endTransaction at the end.
        ActiveAndroid.beginTransaction();
        // Used as a set of channel ids seen in this response; each value equals its key.
        HashMap<String, String> hashMap = new HashMap<>();
            for (int i = 0; i < channelList.size(); i++) {
                Channel channel = channelList.get(i);
                String hashKey = channel.id;
                // Reusing the stored row makes save() update it in place instead of inserting a
                // second row for the same channel.
                CChannel cChannel = CChannel.getByChannelId(hashKey);
                if (cChannel == null) {
                    cChannel = new CChannel();
                }
                // List-valued and nested fields such as tag ids, authors, categories, permissions
                // and posts are turned into JSON strings with Gson before they are stored.
                Gson gson = new Gson();
                hashMap.put(hashKey, hashKey);
                cChannel.access_filter_operator = channel.access_filter_operator;
                cChannel.access_locked = channel.access_locked;
                cChannel.access_tag_ids = gson.toJson(channel.access_tag_ids);
                cChannel.active = channel.active;
                cChannel.authors = gson.toJson(channel.authors);
                cChannel.categories = gson.toJson(channel.categories);
                cChannel.comment_count = channel.comment_count;
                cChannel.experience = channel.experience;
                cChannel.featured = channel.featured;
                cChannel.followed = channel.followed;
                cChannel.follower_count = channel.follower_count;
                cChannel.id = channel.id;
                cChannel.image_name = channel.image_name;
                cChannel.image_name_large = channel.image_name_large;
                cChannel.image_name_med = channel.image_name_med;
                cChannel.image_name_small= channel.image_name_small;
                cChannel.image_offset = channel.image_offset;
                cChannel.image_vrad = channel.image_vrad;
                cChannel.image_path = channel.image_path;
                cChannel.is_dark = channel.is_dark;
                cChannel.is_published = channel.is_published;
                cChannel.like_count = channel.like_count;
                cChannel.locked = channel.locked;
                cChannel.opened = channel.opened;
                cChannel.permissions = gson.toJson(channel.permissions);
                cChannel.posts = gson.toJson(channel.posts);
                cChannel.price = channel.price;
                cChannel.rank = channel.rank;
                cChannel.rating = channel.rating;
                cChannel.recently_added = channel.recently_added;
                cChannel.summary = channel.summary;
                cChannel.title = channel.title;
                cChannel.user = channel.user;
                cChannel.visibility_filter_operator = channel.visibility_filter_operator;
                cChannel.visibility_show = channel.visibility_show;
                cChannel.visibility_tag_ids = gson.toJson(channel.visibility_tag_ids);
                cChannel.save();

            }

            // Any row whose id is missing from the response is deleted. A failed delete is printed
            // and skipped, so the remaining rows are still checked and the transaction is still
            // committed.
            for(CChannel cChannel : listAllCChannel){
                if(hashMap.containsKey(cChannel.id)){
                }
                else {
                    try {
                        cChannel.delete();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            ActiveAndroid.setTransactionSuccessful();
            ActiveAndroid.endTransaction();

    }

    /**
     * Keeps a single stored user row. It loads that row, or creates one through createNewUser when
     * none exists, and overwrites each listed field from the incoming record. Fields not listed
     * here keep their stored values. The row is saved without an explicit transaction.
     */
    public static void parseLoginAndSignUp(UserDBEntity userDBEntity) {
        UserDBEntity storedUser = UserDBEntity.get();
        if(storedUser == null)
            storedUser = UserDBEntity.createNewUser();
        storedUser.email = userDBEntity.email;
        storedUser.allysian_dist_id = userDBEntity.allysian_dist_id;
        storedUser.image_path = userDBEntity.image_path;
        storedUser.last_name = userDBEntity.last_name;
        storedUser.image_name = userDBEntity.image_name;
        storedUser.image_name_small = userDBEntity.image_name_small;
        storedUser.image_name_med = userDBEntity.image_name_med;
        storedUser.image_name_large = userDBEntity.image_name_large;
        storedUser.first_name = userDBEntity.first_name;
        storedUser.hashKey = userDBEntity.hashKey;
        storedUser.user_id = userDBEntity.user_id;
        storedUser.location = userDBEntity.location;
        storedUser.city = userDBEntity.city;
        storedUser.country = userDBEntity.country;
        storedUser.state = userDBEntity.state;
        storedUser.generation = userDBEntity.generation;
        storedUser.gender=userDBEntity.gender;
        storedUser.shares = userDBEntity.shares;
        storedUser.sign_ups = userDBEntity.sign_ups;
        storedUser.ripples = userDBEntity.ripples;
        storedUser.phone = userDBEntity.phone;
        storedUser.phone_number = userDBEntity.phone_number;
        storedUser.country_code = userDBEntity.country_code;
        storedUser.language = userDBEntity.language;
        storedUser.bio = userDBEntity.bio;
        storedUser.allysian_user_type = userDBEntity.allysian_user_type;
        storedUser.required_fill_tag = userDBEntity.required_fill_tag;
        storedUser.is_ca = userDBEntity.is_ca;
        storedUser.isBEadmin = userDBEntity.isBEadmin;
        storedUser.admin_world = userDBEntity.admin_world;
        storedUser.admin_planet = userDBEntity.admin_planet;
        storedUser.is_sa = userDBEntity.is_sa;

        storedUser.save();
    }

    /**
     * Syncs levels and their tiers in one transaction. A level is skipped when it is not
     * published, and the continue also skips its whole tier loop. Its key and its tiers' keys
     * therefore never reach the maps, and those stored rows are deleted at the end. Example:
     * published level L1 with published tier T1 and unpublished tier T2 keeps L1 and T1, and
     * deletes any stored T2.
     */
    public static void parseTrainingLevel(List<TrainingResponse.Level> levelList) {
        ActiveAndroid.beginTransaction();
        HashMap<String, String> hashMap_level = new HashMap<>();
        HashMap<String, String> hashMap_tier = new HashMap<>();
       for (TrainingResponse.Level level : levelList) {
           if(!level.is_published)
               continue;
           TLevel tLevel = TLevel.getByHashKey(level.hashkey);
           // The key is recorded before the null check, so a new level and an existing one are
           // both protected from the cleanup below.
           hashMap_level.put(level.hashkey, level.hashkey);
           if (tLevel == null)
               tLevel = new TLevel();

           tLevel.title = level.title;
           tLevel.order = level.order;
           tLevel.hashkey = level.hashkey;
           tLevel.image_name = level.image_name;
           tLevel.image_path = level.image_path;
           tLevel.image_vrad = level.image_vrad;
           tLevel.image_name_small = level.image_name_small;
           tLevel.image_name_med = level.image_name_med;
           tLevel.image_name_large = level.image_name_large;
           // Adds a trailing slash so that file names can be appended directly. "img" becomes
           // "img/", "img/" is left as is, and an empty path stays empty.
           if (!tLevel.image_path.isEmpty() && !tLevel.image_path.matches(".*[/]$"))
               tLevel.image_path = tLevel.image_path + "/";
           tLevel.level_id = level.id;
           tLevel.rating = level.rating;
           // The level is saved before its tiers so that each tier below can point at a stored
           // level row.
           tLevel.save();

           for (TrainingResponse.Tier tier : level.tiers) {
               if(!tier.is_published)
                   continue;
               Tier training = Tier.getByHasKey(tier.hashkey);
               hashMap_tier.put(tier.hashkey, tier.hashkey);
               if (training == null) {
                   training = new Tier();
               }
               // Links the tier to the level row just saved. A tier that moved between levels is
               // relinked on the next sync.
               training.TLevel = tLevel;
               training.hashkey = tier.hashkey;
               training.order = tier.order;
               training.summary = tier.summary;
               training.tier_id = tier.id;
               training.title = tier.title;
               training.image_name_small = tier.image_name_small;
               training.image_name_med= tier.image_name_med;
               training.image_name_large = tier.image_name_large;
               training.image_name= tier.image_name;
               training.image_vrad = tier.image_vrad;
               training.image_path = tier.image_path;
               Gson gson = new Gson();
               training.authors = gson.toJson(tier.authors);
               training.completedPostsCount = tier.completed_posts_count;
               // Comment and like counts are stored as strings built with String.valueOf, for
               // example 12 becomes "12".
               training.totalComments = String.valueOf(tier.comment_count);
               training.totalLikes = String.valueOf(tier.like_count);
               training.totalPostsCount= tier.total_posts_count;
               training.isPublished = tier.is_published;
               training.purchased = tier.purchased;
               training.price = tier.price;
               if(!training.image_path.isEmpty() && !training.image_path.matches(".*[/]$"))
                    training.image_path = training.image_path + "/";
               // If reading the posts list throws, for example because it is null, the error is
               // printed and moduleSize keeps its previous value while the rest of the tier is
               // still saved.
               try {
                    training.moduleSize = tier.posts.size();
               } catch (Exception e) {
                    e.printStackTrace();
               }
               training.save();
           }

       }
        // Tiers are deleted before levels. The tier pass covers every stored tier across all
        // levels, not only the ones in this response. An exception here is printed, and the
        // transaction is still marked successful, so deletions done before the failure are
        // committed.
        try {

            List<Tier> listAllTraining = Tier.all();
            for(Tier tier : listAllTraining){
                if(hashMap_tier.containsKey(tier.hashkey)){

                } else {
                    tier.delete();
                }
            }
            List<TLevel> listAll = TLevel.all();
            for (TLevel tLevel : listAll){
                if(hashMap_level.containsKey(tLevel.hashkey)){
                }
                else {
                    tLevel.delete();
                }
            }

        } catch (Exception e){
            e.printStackTrace();
        }
        ActiveAndroid.setTransactionSuccessful();
        ActiveAndroid.endTransaction();
    }

    /**
     * Updates a cached post after a like toggle without a server round trip; an unknown post id
     * does nothing. The count moves by one on every call and is not checked against the stored
     * isLiked value. For example, 5 likes with isLiked true gives 6, and false gives 4.
     */
    public static void saveLikeTrainingPosts(String postId, boolean isLiked){
         TPost post = TPost.getByPostId(postId);
         if(post == null){
             return;
         } else {
             if(isLiked){
                 post.noOfLike += 1;
             } else {
                 post.noOfLike -= 1;
             }
             post.isLiked = isLiked;
             post.save();
         }

    }

    //map user for model userappsharing
    public static UserEntity mapperUserAppSharing(LeaderBoardUser.User user){
        // Copies the id, names, location and base image fields of a leaderboard user; sized image
        // names and bio stay unset.
        UserEntity userEntity = new UserEntity();
        userEntity.user_id = user.user_id;
        userEntity.first_name = user.first_name;
        userEntity.last_name = user.last_name;
        userEntity.location = user.location;
        userEntity.image_name = user.image_name;
        userEntity.image_path = user.image_path;

        return userEntity;
    }

    /**
     * Copies only the id, names and base image name and path of a selfie contest user.
     */
    public static UserEntity mapperUserVoting(User user){
        UserEntity userEntity = new UserEntity();
        userEntity.user_id = user.user_id;
        userEntity.first_name = user.first_name;
        userEntity.last_name = user.last_name;
        userEntity.image_name = user.image_name;
        userEntity.image_path = user.image_path;
        return userEntity;
    }

    /**
     * Upserts the given posts by hash key and attaches each to the given tier. It then deletes
     * only that tier's stored posts whose key is not in the list, so posts of other tiers are left
     * alone. An empty list deletes all of this tier's posts.
     */
    public static void parseTrainingPosts(List<TierPost.Post> posts, Tier training){
        ActiveAndroid.beginTransaction();
        HashMap<String, String> hashMap = new HashMap<>();
        for(TierPost.Post dataPost : posts){
            TPost post = TPost.getByHashKey(dataPost.hashkey);
            if(post == null)
                post = new TPost();
            // Records the key so that this post survives the tier cleanup below.
            hashMap.put(dataPost.hashkey, dataPost.hashkey);
             post.noofcomment = String.valueOf(dataPost.total_comments);
             post.noofcontent = String.valueOf(dataPost.contents);
             post.image_name= dataPost.image_name;
             post.image_name_small= dataPost.image_name_small;
             post.image_name_med= dataPost.image_name_med;
             post.image_name_large= dataPost.image_name_large;
             post.summary = dataPost.summary;
             post.post_id = dataPost.id;
             post.price = dataPost.price;
             post.order = dataPost.order;
             post.rating = dataPost.rating;
             post.hashkey = dataPost.hashkey;
             post.title = dataPost.title;
             post.image_path = dataPost.image_path;
             post.image_vrad = dataPost.image_vrad;
             post.noOfLike = dataPost.like_count;
             post.isLiked = dataPost.liked;
             // Stores the whole authors list as a JSON string, unlike the TierPost overload, which
             // stores one display name.
             Gson gson = new Gson();
             post.authors = gson.toJson(dataPost.authors);
             post.isLocked = dataPost.locked;
             post.isOpened = dataPost.opened;
             post.isCompleted = dataPost.completed;
             post.isPublished = dataPost.is_published;
             // Normalizes the path to end with one slash, the same way as the level and tier
             // images.
             if(!post.image_path.isEmpty() && !post.image_path.matches(".*[/]$")){
                 post.image_path = post.image_path + "/";
             }
             post.tier = training;
             post.save();
        }
        List<TPost> listPosts = TPost.all();
        // Tier membership is checked with == on the tier reference, so only posts whose tier is
        // the given training object are candidates for deletion.
        for(TPost post : listPosts) {
            if(post.tier == training){
                if(hashMap.containsKey(post.hashkey)){

                } else {
                    post.delete();
                }
            }
        }

        ActiveAndroid.setTransactionSuccessful();
        ActiveAndroid.endTransaction();
    }

    /**
     * Does the same upsert and per-tier cleanup as the list overload. This one also copies
     * purchased and stores a display-name string for authors, and it does not copy image_vrad.
     */
    public static void parseTrainingPosts(TierPost tierPost, Tier training, Context context) throws JSONException {
        ActiveAndroid.beginTransaction();
        HashMap<String, String> hashMap = new HashMap<>();
        for (int i = 0; i < tierPost.posts.size(); i++) {
            TierPost.Post post = tierPost.posts.get(i);
            TPost traningPost = TPost.getByHashKey(post.hashkey);
            if (traningPost == null)
                traningPost = new TPost();
            hashMap.put(post.hashkey, post.hashkey);
            traningPost.noofcomment = String.valueOf(post.total_comments);
            traningPost.noofcontent = String.valueOf(post.contents);
            traningPost.image_name = post.image_name;
            traningPost.image_name_small = post.image_name_small;
            traningPost.image_name_med = post.image_name_med;
            traningPost.image_name_large = post.image_name_large;
            traningPost.summary = post.summary;
            traningPost.post_id = post.id;
            traningPost.price = post.price;
            traningPost.purchased = post.purchased;
            traningPost.order = post.order;
            traningPost.rating = post.rating;
            traningPost.hashkey = post.hashkey;
            traningPost.title = post.title;
            traningPost.image_path = post.image_path;
            traningPost.noOfLike = post.like_count;
            // Uses only the first author, formatted as first and last name with a space. For
            // example, first_name A and last_name B give "A B", and a null or empty author list
            // gives an empty string.
            if(post.authors != null && post.authors.size() > 0) {
                traningPost.authors =  String.format("%s %s", post.authors.get(0).first_name, post.authors.get(0).last_name);
            } else {
                traningPost.authors = "";
            }
            traningPost.isLocked = post.locked;
            traningPost.isOpened = post.opened;
            traningPost.isCompleted = post.completed;
            traningPost.isPublished = post.is_published;
            traningPost.isLiked = post.liked;
            if (!traningPost.image_path.isEmpty() && !traningPost.image_path.matches(".*[/]$")) {
                traningPost.image_path = traningPost.image_path + "/";
            }
            traningPost.tier = training;

            traningPost.save();

        }
        // Deletes this tier's stored posts that were absent from tierPost.posts; posts of other
        // tiers are not touched.
        List<TPost> listPosts = TPost.all();
        for (TPost post : listPosts) {
            if (post.tier == training) {
                if (hashMap.containsKey(post.hashkey)) {

                } else {
                    post.delete();
                }
            }
        }

        ActiveAndroid.setTransactionSuccessful();
        ActiveAndroid.endTransaction();
    }

    /**
     * Inserts a popup row only when none exists for this contest and user. An existing row keeps
     * its isShow value, so changing it goes through editPopupSelfie.
     */
    public static void savePopupSelfie(String contestId, boolean isShow, String idUser){
        ActiveAndroid.beginTransaction();
        PopupSelfie popupSelfie = PopupSelfie.getRow(contestId, idUser);
        if(popupSelfie == null){
            popupSelfie = new PopupSelfie();
            popupSelfie.id_contest = contestId;
            popupSelfie.isShow = isShow;
            popupSelfie.idUser = idUser;
            popupSelfie.save();
        }
        ActiveAndroid.setTransactionSuccessful();
        ActiveAndroid.endTransaction();
    }

    /**
     * Saves a popup row the caller has already changed, such as a flipped isShow, inside its own
     * transaction.
     */
    public static void editPopupSelfie(PopupSelfie popupSelfie){
        ActiveAndroid.beginTransaction();
        popupSelfie.save();
        ActiveAndroid.setTransactionSuccessful();
        ActiveAndroid.endTransaction();
    }

    /**
     * Builds a local photo entry to display before upload. The base64 data is placed in
     * image_path, the id is the fixed string "-1", and the author fields are copied from the
     * stored user row.
     */
    public static SelfieContestPhoto mapperSelfieContest(String base64){
        UserDBEntity user = UserDBEntity.get();
        SelfieContestPhoto selfiePhoto = new SelfieContestPhoto();
        selfiePhoto.id = "-1";
        selfiePhoto.image_path = base64;
        User userData = new User();
        userData.user_id = user.user_id;
        userData.first_name = user.first_name;
        userData.last_name = user.last_name;
        userData.image_path = user.image_path;
        userData.image_name = user.image_name;
        userData.image_name_small= user.image_name_small;
        userData.image_name_med= user.image_name_med;
        userData.image_name_large= user.image_name_large;
        userData.bio= user.bio;
        selfiePhoto.user = userData ;
        return selfiePhoto;
    }

    /**
     * Keeps at most one unsent draft per room, found by room id and overwritten on each save. A
     * null room id or message returns without opening a transaction.
     */
    public static void saveChatMessageNotSendLocal(String room_id, ChatMessageNotSend chatMessageNotSend){
        if(room_id != null && chatMessageNotSend != null){
            ActiveAndroid.beginTransaction();
            TChatMessageNotSend tChatMessageNotSend = TChatMessageNotSend.getMessageByRoomId(room_id);
            if(tChatMessageNotSend == null){
                tChatMessageNotSend = new TChatMessageNotSend();
            }
            tChatMessageNotSend.room_id = chatMessageNotSend.room_id;
            tChatMessageNotSend.message = chatMessageNotSend.message;
            tChatMessageNotSend.save();
            ActiveAndroid.setTransactionSuccessful();
            ActiveAndroid.endTransaction();
        }
    }

    /**
     * Returns whatever the room-id lookup returns, which is the draft saved by
     * saveChatMessageNotSendLocal for that room.
     */
    public static TChatMessageNotSend getChatMessageNotSendLocal(String room_id){
        return TChatMessageNotSend.getMessageByRoomId(room_id);
    }

}
