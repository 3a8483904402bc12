/*
 * Wraps libphonenumber and Android phone helpers to validate numbers, list calling codes, split a
 * number into its calling-code prefix and the rest, and convert or reformat numbers.
 * getSupportCountryCodes builds the sorted "+N" list that getCountryCodeFromPhoneNumber and
 * removeCountryCodeFromPhoneNumber match prefixes against. When no prefix matches, the lookup
 * falls back to the country code on the entity returned by UserDBEntity.get(), so results can
 * depend on that stored user. The validating and converting methods print parse errors and report
 * them as false or null.
 */
package com.belredex.allysian.utils;

import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;
import android.util.Patterns;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber;
import com.belredex.allysian.data.database.user.UserDBEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;

public class PhoneUtils {
    private static final String DEFAULT_COUNTRY = "US";
    public static final String DEFAULT_COUNTRY_CODE = "+1";

    /**
     * Parses with "US" as the default region, so a number without a leading "+" is read as a US
     * number; a parse error yields false.
     */
    public static boolean isValid(String phoneNumber) {
        PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
        boolean valid = false;
        try {
            PhoneNumber pn = phoneUtil.parse(phoneNumber, DEFAULT_COUNTRY);
            valid = phoneUtil.isValidNumber(pn);
        } catch (NumberParseException e) {
            e.printStackTrace();
        }
        return valid;
    }

    /**
     * country_code is a calling code such as "+44" or "44", not a region; an empty code returns
     * false, and any exception, including a non-numeric code rejected by Integer.valueOf, also
     * yields false.
     */
    public static boolean isValid(String phoneNumber, String country_code) {
        PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
        String countryCodeISO;
        if(TextUtils.isEmpty(country_code))
            return false;

        if(country_code.contains("+")) {
            country_code = country_code.replace("+", "");
        }
        boolean valid = false;
        try {
            // The numeric calling code is mapped to a region code, which then serves as the
            // default region for parsing numbers written without "+".
            countryCodeISO = phoneUtil.getRegionCodeForCountryCode(Integer.valueOf(country_code));
            PhoneNumber pn = phoneUtil.parse(phoneNumber, countryCodeISO);
            valid = phoneUtil.isValidNumber(pn);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return valid;
    }

    /**
     * Several regions share one calling code, such as +1, so each "+N" string is added only once.
     */
    public static ArrayList<String> getSupportCountryCodes(){
        PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
        Set<String> regionCodes = phoneUtil.getSupportedRegions();
        ArrayList<String> country_codes = new ArrayList<>();
        for(String code : regionCodes) {
            int countryCode = phoneUtil.getCountryCodeForRegion(code);
            String countryString = String.format("+%d", countryCode);
            // The linear scan over the list so far is the duplicate check, making the build
            // quadratic in the number of codes.
            boolean hasCode = false;
            if(country_codes.size() > 0) {
                for(String string : country_codes) {
                    if(string.equals(countryString)) {
                        hasCode = true;
                        break;
                    }
                }
            }
            if(!hasCode)
                country_codes.add(String.format("+%d", countryCode));
        }
        if(country_codes.size() > 0)
            Collections.sort(country_codes);
        return country_codes;
    }

    public static String getCountryCodeFromPhoneNumber(String phoneNumber, ArrayList<String> countryCodes) {
        String countryCode = null;
        if(!StringUtil.isEmptyString(phoneNumber) && countryCodes != null && countryCodes.size() > 0) {
            if(!phoneNumber.contains("+")) {
                phoneNumber = "+" + phoneNumber;
            }
            // size includes the "+", so each prefix is tried only when at least two characters
            // remain after it.
            int size = phoneNumber.length();
            String result;
            // Prefixes keep the leading "+", so four characters is a three-digit calling code,
            // three characters is a two-digit code and two characters is a one-digit code; the
            // longer prefix is tried first, e.g. "+447911123456" gives "+44".
            if(size > 5) {
                result = phoneNumber.substring(0, 4);
                if(countryCodes.contains(result))
                    countryCode = result;
            }
            if(countryCode == null && size > 4) {
                result = phoneNumber.substring(0, 3);
                if(countryCodes.contains(result))
                    countryCode = result;
            }
            if(countryCode == null && size > 3) {
                result = phoneNumber.substring(0, 2);
                if(countryCodes.contains(result))
                    countryCode = result;
            }
            if(countryCode == null && size > 2) {
                // This one-character prefix is just "+", which matches only if the list holds a
                // bare "+".
                result = phoneNumber.substring(0, 1);
                if(countryCodes.contains(result))
                    countryCode = result;
            }
        }
        // Fall back to the stored user's country code
        if(TextUtils.isEmpty(countryCode)) {
            UserDBEntity userDBEntity = UserDBEntity.get();
            // With no stored user the result stays null.
            if(userDBEntity != null) {
                countryCode = userDBEntity.country_code;
            }
        }
        return countryCode;
    }

    /**
     * Example: "447911123456" with "+44" in the list becomes "+447911123456", the code "+44" is
     * found, and "7911123456" is returned. If no code is found, the result is "".
     */
    public static String removeCountryCodeFromPhoneNumber(String phoneNumber, ArrayList<String> countryCodes) {
        if(StringUtil.isEmptyString(phoneNumber))
            return "";
        if(!phoneNumber.contains("+")) {
            phoneNumber = "+" + phoneNumber;
        }
        String countryCode = getCountryCodeFromPhoneNumber(phoneNumber, countryCodes);
        String result;
        if(StringUtil.isEmptyString(countryCode)) {
            result = "";
        }
        else {
            // A code from the stored-user fallback is also cut by length from the front, whether
            // or not the number starts with it.
            result = phoneNumber.substring(countryCode.length());
        }

        // Example: "+1-5551234" matches "+1" and leaves "-5551234", which becomes "5551234".
        if(result.startsWith("-")) {
            result = result.substring(1);
        }
        return result;
    }

    /**
     * Returns E.164 digits without the "+", e.g. "020 7946 0018" with "GB" gives "442079460018";
     * returns null on any failure.
     */
    public static String convertPhoneNumberToE164(String phone, String countryCodeISO) {
        PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
        PhoneNumber pn;
        try {
            pn = phoneUtil.parse(phone, countryCodeISO);
            String result = phoneUtil.format(pn, PhoneNumberUtil.PhoneNumberFormat.E164);
            result = result.replace("+", "");
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static boolean isValidPhoneNumber(CharSequence target) {
        if (TextUtils.isEmpty(target)) {
            return false;
        } else {
            // Only a pattern match against Android's PHONE regex; no region or length rules are
            // checked.
            return Patterns.PHONE.matcher(target).matches();
        }
    }

    /**
     * Example: "(555) 123-4567" with "+1" gives digits "5551234567", whose first character "5"
     * differs from "1", so "+15551234567" is returned. Digits already starting with the code are
     * kept unchanged.
     */
    public static String formatNumber(String phoneNumber, String code) {
        // Strip formatting characters, leaving only digits
        String phoneRes = (phoneNumber.contains("-")) ? phoneNumber.replace("-", "") : phoneNumber;
        phoneRes = (phoneRes.contains(")")) ? phoneRes.replace(")", "") : phoneRes;
        phoneRes = (phoneRes.contains("(")) ? phoneRes.replace("(", "") : phoneRes;
        phoneRes = (phoneRes.contains(" ")) ? phoneRes.replace(" ", "") : phoneRes;
        phoneRes = (phoneRes.contains("+")) ? phoneRes.replace("+", "") : phoneRes;

        String countryCode = (code.contains("+")) ? code.replace("+", "") : code;

        // Math.min keeps the substring in range when the digits are shorter than the code.
        String substring = phoneRes.substring(0, Math.min(countryCode.length(), phoneRes.length()));

        // Long.parseLong drops leading zeros, e.g. "0712" with "44" gives "+44712", and throws if
        // any character other than a digit remains.
        return "+" + ((!substring.equals(countryCode)) ? countryCode + Long.parseLong(phoneRes) : phoneRes);
    }

    /**
     * Example: a formatted result of "1-555-123-4567" has its first "-" turned into " (" and its
     * next into ") ", giving "1 (555) 123-4567".
     */
    public static String formatNumber(String phoneNumber){
        String replaced = PhoneNumberUtils.formatNumber(phoneNumber);
        if(!replaced.contains("(")){
            replaced = replaced.replaceFirst("-", " (");
        }
        if(!replaced.contains(")")){
            replaced = replaced.replaceFirst("-", ") ");
        }
        return replaced;
    }

}
