/*
 * Flattens a VotingContest into a Parcel field by field and rebuilds it. It uses the
 * IdentityCollection passed in by SelfieContestHome$$Parcelable or
 * SelfieContestResponse$$Parcelable, or a fresh one made by its own writeToParcel and CREATOR.
 * Strings, ints, one double, and booleans coded as ints go straight into the parcel; the three
 * SelfieContestPhoto fields go through Java serialization. write and read are two halves of one
 * layout: each position in write must be read back with the matching Parcel method at the same
 * position.
 */
package com.belredex.allysian.data.api.models.selfiecontest;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class VotingContest$$Parcelable
    implements Parcelable, ParcelWrapper<VotingContest> {

  /**
   * The wrapped contest that writeToParcel serializes and getParcel returns.
   */
  private VotingContest votingContest$$0;

  public VotingContest$$Parcelable(VotingContest votingContest$$2) {
    votingContest$$0 = votingContest$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    // A fresh map here means this contest is the root of the parcel; nested callers pass their own
    // map instead.
    write(votingContest$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(VotingContest votingContest$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
    // -1 marks the first sighting of this contest in the current parcel.
    int identity$$0 = identityMap$$0.getKey(votingContest$$1);
    if (identity$$0 != -1) {
      // A contest already written, for example one listed twice in a SelfieContestResponse, costs
      // only its key.
      parcel$$1.writeInt(identity$$0);
    } else {
      // put assigns the key and records the contest before any field goes out.
      parcel$$1.writeInt(identityMap$$0.put(votingContest$$1));
      parcel$$1.writeString(votingContest$$1.active_popup_message);
      parcel$$1.writeString(votingContest$$1.call_to_action);
      // is_published true is written as 1 and false as 0; every other boolean below follows the
      // same coding.
      parcel$$1.writeInt(votingContest$$1.is_published ? 1 : 0);
      parcel$$1.writeString(votingContest$$1.promo_code);
      // expiration_date is a String in this model, written with writeString, whereas ChallengeStep
      // writes its field of that name as a long.
      parcel$$1.writeString(votingContest$$1.expiration_date);
      parcel$$1.writeInt(votingContest$$1.use_promo_code ? 1 : 0);
      parcel$$1.writeInt(votingContest$$1.show_active_popup ? 1 : 0);
      // mini_contest_days and the other int fields go out as plain 32-bit ints.
      parcel$$1.writeInt(votingContest$$1.mini_contest_days);
      // last_winner is serialized by its own call, and the identity map plays no part. Any sharing
      // between last_winner, most_recent and current_leader is therefore not recorded by the map.
      parcel$$1.writeSerializable(votingContest$$1.last_winner);
      parcel$$1.writeString(votingContest$$1.home_banner_name);
      parcel$$1.writeString(votingContest$$1.winner_icon_path);
      // id is a String here, unlike ChallengeStep's int id, so its reader must be readString.
      parcel$$1.writeString(votingContest$$1.id);
      parcel$$1.writeString(votingContest$$1.contest_banner_name);
      parcel$$1.writeInt(votingContest$$1.is_closed ? 1 : 0);
      parcel$$1.writeString(votingContest$$1.winner_icon_name);
      // Like last_winner, most_recent must be Serializable at runtime, or writeSerializable
      // throws.
      parcel$$1.writeSerializable(votingContest$$1.most_recent);
      parcel$$1.writeString(votingContest$$1.contest_banner_path);
      parcel$$1.writeString(votingContest$$1.push_notif_title);
      parcel$$1.writeString(votingContest$$1.operation_hours);
      parcel$$1.writeInt(votingContest$$1.active ? 1 : 0);
      parcel$$1.writeInt(votingContest$$1.days_to_display_winner);
      parcel$$1.writeString(votingContest$$1.push_notif_message);
      parcel$$1.writeString(votingContest$$1.home_banner_path);
      // remaining_time is the only double. writeDouble keeps the full 64-bit value, so 3600.5
      // reads back as 3600.5.
      parcel$$1.writeDouble(votingContest$$1.remaining_time);
      parcel$$1.writeInt(votingContest$$1.show_address ? 1 : 0);
      parcel$$1.writeString(votingContest$$1.phone_number);
      parcel$$1.writeString(votingContest$$1.text_color);
      parcel$$1.writeInt(votingContest$$1.badge_type);
      parcel$$1.writeInt(votingContest$$1.show_website ? 1 : 0);
      parcel$$1.writeString(votingContest$$1.how_to_win);
      parcel$$1.writeInt(votingContest$$1.show_map ? 1 : 0);
      // previous_contest is an int and is read with readInt at the matching spot.
      parcel$$1.writeInt(votingContest$$1.previous_contest);
      parcel$$1.writeString(votingContest$$1.title);
      parcel$$1.writeString(votingContest$$1.badge_name);
      parcel$$1.writeString(votingContest$$1.prize);
      parcel$$1.writeInt(votingContest$$1.show_phone_number ? 1 : 0);
      parcel$$1.writeString(votingContest$$1.lifetime_end);
      parcel$$1.writeString(votingContest$$1.winner_bar_color);
      parcel$$1.writeString(votingContest$$1.pop_banner_path);
      parcel$$1.writeString(votingContest$$1.gmap_link);
      parcel$$1.writeInt(votingContest$$1.badge_enabled ? 1 : 0);
      parcel$$1.writeString(votingContest$$1.website);
      parcel$$1.writeString(votingContest$$1.address);
      parcel$$1.writeString(votingContest$$1.term_and_condition_link);
      parcel$$1.writeInt(votingContest$$1.show_countdown ? 1 : 0);
      parcel$$1.writeInt(votingContest$$1.split_mini_contest ? 1 : 0);
      parcel$$1.writeString(votingContest$$1.lifetime_start);
      parcel$$1.writeString(votingContest$$1.pop_banner_name);
      parcel$$1.writeInt(votingContest$$1.is_running ? 1 : 0);
      parcel$$1.writeString(votingContest$$1.bg_color);
      // current_leader is the third serialized photo, with the same rules as last_winner.
      parcel$$1.writeSerializable(votingContest$$1.current_leader);
      parcel$$1.writeString(votingContest$$1.winner_bar_title);
      // show_last_winner closes the layout. Fields added later must be appended here and at the
      // end of read together.
      parcel$$1.writeInt(votingContest$$1.show_last_winner ? 1 : 0);
    }
  }

  @Override
  public VotingContest getParcel() {
    // Returns the wrapped contest itself.
    return votingContest$$0;
  }

  public static final Parcelable.Creator<VotingContest$$Parcelable> CREATOR = new Parcelable.Creator<VotingContest$$Parcelable>() {
    @Override
    public VotingContest$$Parcelable createFromParcel(Parcel parcel$$2) {
      // Reads with a new map, matching writeToParcel.
      return new VotingContest$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }

    @Override
    public VotingContest$$Parcelable[] newArray(int size) {
      // Sized array of wrappers for Android, with null slots.
      return new VotingContest$$Parcelable[size];
    }
  };

  public static VotingContest read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
    // The key written first by write decides whether the fields follow.
    int identity$$1 = parcel$$3.readInt();
    if (identityMap$$1.containsKey(identity$$1)) {
      // A key still reserved means a reference to this contest was met before it was finished, and
      // the read aborts.
      if (identityMap$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      // A finished contest is reused, so repeated references share one instance.
      return (VotingContest) identityMap$$1.get(identity$$1);
    } else {
      // The empty contest is stored in a reserved slot before its fields are decoded, mirroring
      // the put that preceded them in write.
      int key$$0 = identityMap$$1.reserve();
      VotingContest votingContest$$3 = new VotingContest();
      identityMap$$1.put(key$$0, votingContest$$3);
      votingContest$$3.active_popup_message = parcel$$3.readString();
      votingContest$$3.call_to_action = parcel$$3.readString();
      // Only the int 1 becomes true; 0, or any other value, becomes false.
      votingContest$$3.is_published = parcel$$3.readInt() == 1;
      votingContest$$3.promo_code = parcel$$3.readString();
      votingContest$$3.expiration_date = parcel$$3.readString();
      votingContest$$3.use_promo_code = parcel$$3.readInt() == 1;
      votingContest$$3.show_active_popup = parcel$$3.readInt() == 1;
      votingContest$$3.mini_contest_days = parcel$$3.readInt();
      // The serialized photo is cast back to SelfieContestPhoto; a photo that was null when
      // written comes back null.
      votingContest$$3.last_winner = (SelfieContestPhoto) parcel$$3.readSerializable();
      votingContest$$3.home_banner_name = parcel$$3.readString();
      votingContest$$3.winner_icon_path = parcel$$3.readString();
      votingContest$$3.id = parcel$$3.readString();
      votingContest$$3.contest_banner_name = parcel$$3.readString();
      votingContest$$3.is_closed = parcel$$3.readInt() == 1;
      votingContest$$3.winner_icon_name = parcel$$3.readString();
      votingContest$$3.most_recent = (SelfieContestPhoto) parcel$$3.readSerializable();
      votingContest$$3.contest_banner_path = parcel$$3.readString();
      votingContest$$3.push_notif_title = parcel$$3.readString();
      votingContest$$3.operation_hours = parcel$$3.readString();
      votingContest$$3.active = parcel$$3.readInt() == 1;
      votingContest$$3.days_to_display_winner = parcel$$3.readInt();
      votingContest$$3.push_notif_message = parcel$$3.readString();
      votingContest$$3.home_banner_path = parcel$$3.readString();
      // readDouble sits at the same position as writeDouble; a readInt here would misalign every
      // field after it.
      votingContest$$3.remaining_time = parcel$$3.readDouble();
      votingContest$$3.show_address = parcel$$3.readInt() == 1;
      votingContest$$3.phone_number = parcel$$3.readString();
      votingContest$$3.text_color = parcel$$3.readString();
      votingContest$$3.badge_type = parcel$$3.readInt();
      votingContest$$3.show_website = parcel$$3.readInt() == 1;
      votingContest$$3.how_to_win = parcel$$3.readString();
      votingContest$$3.show_map = parcel$$3.readInt() == 1;
      votingContest$$3.previous_contest = parcel$$3.readInt();
      votingContest$$3.title = parcel$$3.readString();
      votingContest$$3.badge_name = parcel$$3.readString();
      votingContest$$3.prize = parcel$$3.readString();
      votingContest$$3.show_phone_number = parcel$$3.readInt() == 1;
      votingContest$$3.lifetime_end = parcel$$3.readString();
      votingContest$$3.winner_bar_color = parcel$$3.readString();
      votingContest$$3.pop_banner_path = parcel$$3.readString();
      votingContest$$3.gmap_link = parcel$$3.readString();
      votingContest$$3.badge_enabled = parcel$$3.readInt() == 1;
      votingContest$$3.website = parcel$$3.readString();
      votingContest$$3.address = parcel$$3.readString();
      votingContest$$3.term_and_condition_link = parcel$$3.readString();
      votingContest$$3.show_countdown = parcel$$3.readInt() == 1;
      votingContest$$3.split_mini_contest = parcel$$3.readInt() == 1;
      votingContest$$3.lifetime_start = parcel$$3.readString();
      votingContest$$3.pop_banner_name = parcel$$3.readString();
      votingContest$$3.is_running = parcel$$3.readInt() == 1;
      votingContest$$3.bg_color = parcel$$3.readString();
      // current_leader is the last of the three serialized photos and follows the same cast rule.
      votingContest$$3.current_leader = (SelfieContestPhoto) parcel$$3.readSerializable();
      votingContest$$3.winner_bar_title = parcel$$3.readString();
      // Last read, matching the last write.
      votingContest$$3.show_last_winner = parcel$$3.readInt() == 1;
      // Also filed under the parcel's key, so repeated references in the same read return this
      // instance.
      identityMap$$1.put(identity$$1, votingContest$$3);
      return votingContest$$3;
    }
  }

  @Override
  public int describeContents() {
    // 0 declares no file descriptors in the parcel.
    return 0;
  }
}
