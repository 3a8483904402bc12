package com.belredex.allysian.ui.chat.compose.select_tags;

import com.belredex.allysian.data.entities.UserEntity;
import com.belredex.allysian.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The screen of the chosen tags; the users those tags reach are kept here for the tag picker.
 */
public class SelectedTagsActivity extends BaseActivity {
    public static List<UserEntity> targetUsers = new ArrayList<>();
}
