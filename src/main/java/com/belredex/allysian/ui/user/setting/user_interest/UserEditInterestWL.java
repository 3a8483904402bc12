package com.belredex.allysian.ui.user.setting.user_interest;

/**
 * The tenant's colours for the interest screen: the main (link) colour of its actions and the
 * background of an unselected and a selected tag, as colour strings such as "#00c853".
 */
public class UserEditInterestWL {
    public String mainColor;
    public String smartTagColor;
    public String smartTagSelectedColor;
}
