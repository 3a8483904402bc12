package com.altazo.sdk.services;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;

import com.altazo.playfield.networkcore.portabledata.PortableDataWriter;
import com.altazo.playfield.networkcore.support.MachTimer;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.api.AltazoBaseObject;
import com.altazo.sdk.exceptions.AltazoException;
import com.altazo.sdk.helpers.LogCat;
import com.altazo.sdk.helpers.AltazoCallback;
import com.altazo.sdk.helpers.AltazoTask;
import com.altazo.sdk.helpers.AltazoTaskObjects;
import com.altazo.sdk.interfaces.IAltazo;
import com.altazo.sdk.interfaces.IAltazoExecutor;
import com.altazo.sdk.loader.ApacheResourceLoader;
import com.altazo.sdk.responses.AltazoResponse;
import com.altazo.support.unsigned.Unsigned;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.ErrorHandler;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

/**
 * <p>
 * This <code>StringsService</code> allows the developer to load and use a
 * strings.xml file from a server. The server URL should be set via the
 * <code>setResourceBaseURL(String string)</code>. Then, the
 * <code>initialize(IAltazo altazo)</code> function needs to be called to
 * refresh and update the values internally. If any issues occur, another
 * <code>initialize(IAltazo altazo)</code> call should suffice.
 * During the initialization process, the
 * <code>initialize(IAltazo altazo)</code> step will build a <code>String</code>
 * Map and an <code>Arrays</code> Map, from a default version of the values
 * and a language specific version, in which the language version takes
 * precedence. This allows for any missing values in the language file to have
 * a default to use.
 * </p>
 * <p>
 * Anything that is using this <code>StringsService</code> should call the
 * <code>string(int resId)</code> and <code>stringArray(int resId)</code>
 * functions so that the values can be retrieved and properly added into the
 * code and wherever these helper functions are used, can be translated.
 * </p>
 */
public class StringsService extends Service {
    public static final String APPLICATION_KEY = "APPLICATION_KEY";

    private static final String FILENAME_PREFIX = "strings";
    private static final String FILENAME_SUFFIX = ".xml";

    /**
     * The <code>String</code> File Directory. This directory can be sent as an
     * extra when using the <code>Intent</code>.
     */
    public static final String FILE_DIRECTORY = "FILE_DIRECTORY";

    /**
     * The <code>String</code> File Name. This filename can be sent as an
     * extra when using the <code>Intent</code>.
     */
    public static final String FILE_NAME = "FILE_NAME";

    /**
     * The <code>String</code> Is Log Enabled. This should be a true or false
     * value based upon if this class should have the log on. This key can be
     * sent as an extra when binding with the <code>Intent</code>.
     */
    public static final String IS_LOG_ENABLED = "IS_LOG_ENABLED";


    /**
     * The <code>String</code> Language Code. Ex: en, en_US, cs_CZ
     */
    public static final String LANGUAGE_CODE = "LANGUAGE_CODE";

    public static final String PRIVATE_KEY = "PRIVATE_KEY";

    /**
     * The <code>String</code> Resource Base URL. Will be used as a home base to
     * retrieve information directly from files. Used in conjunction with the
     * <code>LANGUAGE_CODE</code>.
     */
    public static final String RESOURCE_BASE_URL = "RESOURCE_BASE_URL";

    /**
     * The <code>String</code> for this class. Used mainly for log entries.
     */
    public static final String TAG = StringsService.class.getSimpleName();

    private static boolean LOG_ENABLED = false;

    private static StringsServiceData data = new StringsServiceData();

    private final IBinder mBinder = new StringServiceBinder();


    /**
     * <p>
     * Returns the <code>Map<String, ArrayList<String>></code> of translated
     * arrays, within the <code>StringsService</code>, for the current Language
     * Code.
     * </p>
     *
     * @return - Returns the current Arrays Map.
     */
    public static Map<String, ArrayList<String>> currentArrays() {
        if (data != null) {
            return data.currentArrays;
        } else {
            return null;
        }
    }

    /**
     * <p>
     * Returns the <code>String</code> of current Language Code, within the
     * <code>StringsService</code>.
     * </p>
     *
     * @return - Returns the current Language Code.
     */
    public static String currentLanguageCode() {
        if (data != null) {
            return data.currentLanguageCode;
        } else {
            return "";
        }
    }

    /**
     * <p>
     * Returns the <code>Map<String, String></code> of translated Strings,
     * within the <code>StringsService</code>, for the current Language Code.
     * </p>
     *
     * @return - Returns the current Strings Map.
     */
    public static Map<String, String> currentStrings() {
        if (data != null) {
            return data.currentStrings;
        } else {
            return null;
        }
    }

    /**
     * <p>
     * Returns a true or false whether the log is set on. The default value is
     * false, unless the <code>IS_LOG_ENABLED</code> setting is set when binding
     * the service.
     * </p>
     *
     * @return - Returns <code>boolean</code> on whether to show log entries
     * or not.
     */
    public static boolean isLogEnabled() {
        return LOG_ENABLED;
    }

    /**
     * <p>
     * Sets the <code>boolean</code> of the current Log Enabled setting.
     * </p>
     *
     * @param LOG_ENABLED - Sets the value of the log enabled setting. True means
     *                    it will show logs.
     */
    public static void setLogEnabled(boolean LOG_ENABLED) {
        StringsService.LOG_ENABLED = LOG_ENABLED;
    }

    /**
     * <p>
     * Sets the <code>String</code> of current Language Code. Empty values are
     * ignored.
     * </p>
     *
     * @param currentLanguageCode - Sets the Current Language Code.
     */
    public static void setCurrentLanguageCode(String currentLanguageCode) {
        if (TextUtils.isEmpty(currentLanguageCode)) {
            return;
        }

        data.currentLanguageCode = currentLanguageCode;
    }

    /**
     * Sets up the <code>ErrorHandler</code> of the class.
     */
    private ErrorHandler errorHandler = new ErrorHandler() {
        @Override
        public void warning(SAXParseException exception) throws SAXException {
            LogCat.e(TAG, exception.getMessage(), exception);
        }

        @Override
        public void error(SAXParseException exception) throws SAXException {
            LogCat.e(TAG, exception.getMessage(), exception);
        }

        @Override
        public void fatalError(SAXParseException exception) throws SAXException {
            LogCat.e(TAG, exception.getMessage(), exception);
        }
    };

    private File fileDirectory = null;
    private String fileName = null;

    private boolean initializing = false;

    private boolean languagePass = false;

    private StringServiceListener mListener = null;

    private boolean standardPass = false;

    private StringsXMLHandler xmlHandler = new StringsXMLHandler();

    private StringsXMLHandler xmlHandler_standard = new StringsXMLHandler();

    public StringsService() {
        super();
    }

    /**
     * Tries to load the existing file, if it exists.
     *
     * @param fileDirectory - Sets the <code>File</code> directory of where the
     *                      data would be saved.
     * @param fileName      - The <code>String</code> name of the file to save.
     */
    public StringsService(File fileDirectory, String fileName) {
        StringsServiceData newData = StringsServiceData.getObject(fileDirectory, fileName);
        if (newData != null) {
            data = newData;
        }
    }

    /**
     * <p>
     * Attempt to load the file, if it exists.
     * </p>
     */
    private void attemptLoad() {
        if (fileDirectory != null && !TextUtils.isEmpty(fileName)) {
            StringsServiceData newData = StringsServiceData.getObject(fileDirectory, fileName);
            if (newData != null) {
                data = newData;
            }
        }
    }

    /**
     * <p>
     * Attempts to Save this <code>StringsService</code> data.
     * </p>
     */
    private void attemptSave() {
        if (initializing) {
            // Do not save.
            return;
        }

        if (fileDirectory != null && !TextUtils.isEmpty(fileName)) {
            StringsServiceData.saveObject(data, fileDirectory, fileName);
        }
    }

    /**
     * Turns off resolving of external entities, where the reader supports it.
     */
    private static void disableExternalEntities(XMLReader reader) {
        try {
            reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
            reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        } catch (SAXException e) {
            // The reader does not support these features.
        }
    }

    /**
     * <p>
     * Returns a <code>File</code> location for the
     * <code>StringsService</code>.
     * </p>
     *
     * @return - Returns the <code>File</code> of where the
     * <code>StringsService</code> is saved.
     */
    public File getFileDirectory() {
        return fileDirectory;
    }

    /**
     * <p>
     * Returns a <code>String</code> file name.
     * </p>
     *
     * @return - Returns the <code>String</code> of the file name.
     */
    public String getFileName() {
        return fileName;
    }

    /**
     * <p>
     * Returns the <code>StringServiceListener</code> for the service loading.
     * </p>
     *
     * @return - Returns the <code>StringServiceListener</code> for the service
     * loading.
     */
    public StringServiceListener getListener() {
        return mListener;
    }

    /**
     * <p>
     * Set the <code>StringServiceListener</code> for the service loading.
     * </p>
     *
     * @param mListener - Sets the StringServiceListener for the service loading.
     */
    public void setListener(StringServiceListener mListener) {
        this.mListener = mListener;
    }

    /**
     * Returns the Base URL of the resource.
     *
     * @return A <code>String</code> object of the Base URL.
     */
    public String getResourceBaseURL() {
        return data.resourceBaseURL;
    }

    /**
     * Sets the Base URL of the resource.
     *
     * @param resourceBaseURL The resourceBaseURL to set
     */
    public void setResourceBaseURL(String resourceBaseURL) {
        data.resourceBaseURL = resourceBaseURL;
    }

    /**
     * <p>
     * Loads the default and the language specific strings files and updates
     * the values each time this method is called.
     * </p>
     *
     * @param altazo - The <code>IAltazo</code> for this application.
     */
    public void initialize(final IAltazo altazo) {
        if (LOG_ENABLED) {
            LogCat.d(TAG, AltazoBaseObject.B(""));
        }

        if (!initializing && !TextUtils.isEmpty(data.currentLanguageCode) && !TextUtils.isEmpty(data.resourceBaseURL) && altazo.getResourceLoader() != null) {
            // Set it to initializing.
            initializing = true;
            standardPass = true;
            languagePass = true;

            AltazoTask.execute(altazo, TAG, MachTimer.B(""),
                    new IAltazoExecutor<AltazoResponse>() {
                        @Override
                        public AltazoResponse execute(AltazoTaskObjects objects, Map<String, Object> params) throws AltazoException {
                            String stringsFile = data.resourceBaseURL + AltazoApiCall.B("") + "strings" + ".xml";
                            String localizedResource = data.resourceBaseURL + AltazoBaseObject.B("") + (data.currentLanguageCode.contains("_") ? data.currentLanguageCode.replace("_", AltazoApiCall.B("")) : data.currentLanguageCode);
                            localizedResource += AltazoBaseObject.B("") + "strings" + ".xml";

                            ApacheResourceLoader.InputStreamWrapper responseWrapperStandard = null;
                            InputStream is_standard = null;
                            try {
                                responseWrapperStandard = altazo.getResourceLoader().loadGet(stringsFile, null, LOG_ENABLED, altazo.getLogTag(), objects);
                            } catch (AltazoException e) {
                                LogCat.e(TAG, e.getMessage(), e);
                                standardPass = false;
                            } catch (Exception e) {
                                LogCat.e(TAG, e.getMessage(), e);
                                standardPass = false;
                            }

                            if (responseWrapperStandard != null) {
                                is_standard = responseWrapperStandard.inputStream;
                            }

                            ApacheResourceLoader.InputStreamWrapper responseWrapperLanguage = null;
                            InputStream is_language = null;
                            try {
                                responseWrapperLanguage = altazo.getResourceLoader().loadGet(localizedResource, null, LOG_ENABLED, altazo.getLogTag(), objects);
                            } catch (AltazoException e) {
                                LogCat.e(TAG, e.getMessage(), e);
                                languagePass = false;
                            } catch (Exception e) {
                                LogCat.e(TAG, e.getMessage(), e);
                                languagePass = false;
                            }

                            if (responseWrapperLanguage != null) {
                                is_language = responseWrapperLanguage.inputStream;
                            }

                            SAXParserFactory spf = SAXParserFactory.newInstance();


                            // Standard Language File!
                            if (is_standard != null && standardPass) {
                                SAXParser sp = null;
                                try {
                                    sp = spf.newSAXParser();
                                } catch (ParserConfigurationException e) {
                                    e.printStackTrace();
                                    standardPass = false;
                                } catch (SAXException e) {
                                    e.printStackTrace();
                                    standardPass = false;
                                }

                                XMLReader xr = null;
                                try {
                                    xr = sp.getXMLReader();
                                } catch (SAXException e) {
                                    e.printStackTrace();
                                    standardPass = false;
                                }
                                disableExternalEntities(xr);
                                xmlHandler_standard.reset();
                                xr.setContentHandler(xmlHandler_standard);
                                xr.setErrorHandler(errorHandler);

                                InputSource is_standard_input = new InputSource(is_standard);
                                is_standard_input.setEncoding("UTF-8");
                                try {
                                    xr.parse(is_standard_input);
                                } catch (IOException e) {
                                    LogCat.e(TAG, e.getMessage(), e);
                                    standardPass = false;
                                } catch (SAXException e) {
                                    LogCat.e(TAG, e.getMessage(), e);
                                    standardPass = false;
                                }
                            }


                            // Localized Language File!
                            if (is_language != null && languagePass) {
                                SAXParser sp = null;
                                try {
                                    sp = spf.newSAXParser();
                                } catch (ParserConfigurationException e) {
                                    e.printStackTrace();
                                    languagePass = false;
                                } catch (SAXException e) {
                                    e.printStackTrace();
                                    languagePass = false;
                                }

                                XMLReader xr = null;
                                try {
                                    xr = sp.getXMLReader();
                                } catch (SAXException e) {
                                    e.printStackTrace();
                                    languagePass = false;
                                }
                                disableExternalEntities(xr);
                                xmlHandler.reset();
                                xr.setContentHandler(xmlHandler);
                                xr.setErrorHandler(errorHandler);

                                InputSource is_language_input = new InputSource(is_language);
                                is_language_input.setEncoding("UTF-8");
                                try {
                                    xr.parse(is_language_input);
                                } catch (IOException e) {
                                    if (altazo.isLogEnabled()) {
                                        LogCat.e(altazo.getLogTag(), e.getMessage(), e);
                                    }
                                    languagePass = false;
                                } catch (SAXException e) {
                                    if (altazo.isLogEnabled()) {
                                        LogCat.e(altazo.getLogTag(), e.getMessage(), e);
                                    }
                                    languagePass = false;
                                }
                            }

                            return null;
                        }
                    },
                    new AltazoCallback<AltazoResponse>() {
                        @Override
                        public void isNull(Object... results) {
                            // No need to validate AltazoResponse, since it can
                            // be null and the response should have succeeded.

                            // First, Handle anything that failed with the XML
                            // parsing!
                            if (!standardPass && !languagePass) {
                                // Give up, everything has just failed!
                                initializing = false;
                            } else {
                                // Clear out the Values!
                                data.currentStrings.clear();
                                data.currentArrays.clear();

                                if (standardPass) {
                                    // Standard Fall back file got parsed!
                                    data.currentStrings.putAll(xmlHandler_standard.getStringValues());
                                    data.currentArrays.putAll(xmlHandler_standard.getArrayValues());
                                }
                                if (languagePass) {
                                    // Localized file got parsed!
                                    data.currentStrings.putAll(xmlHandler.getStringValues());
                                    data.currentArrays.putAll(xmlHandler.getArrayValues());
                                }

                                // Make the init false
                                initializing = false;
                                // Save it!
                                attemptSave();
                            }

                            if (mListener != null) {
                                mListener.onLoadFinished(data.currentLanguageCode);
                            }
                        }

                        @Override
                        public void onException(AltazoException e, Object... results) {
                            if (LOG_ENABLED) {
                                LogCat.e(TAG, ApacheResourceLoader.B("") + e.getMessage(), e);
                            }
                            initializing = false;
                        }

                    });

        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String newDirectory = intent != null ? intent.getStringExtra(FILE_DIRECTORY) : null;
        String newFile = intent != null ? intent.getStringExtra(FILE_NAME) : null;

        if (!TextUtils.isEmpty(newDirectory) && !TextUtils.isEmpty(newFile)) {
            fileDirectory = new File(newDirectory);
            fileName = newFile;
        }

        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        Bundle extras = intent.getExtras();

        if (extras != null) {
            if (extras.containsKey(IS_LOG_ENABLED)) {
                LOG_ENABLED = extras.getBoolean(IS_LOG_ENABLED);
            }

            if (extras.containsKey(FILE_NAME) && extras.containsKey(FILE_DIRECTORY)) {
                String fileDir = extras.getString(FILE_DIRECTORY);
                String fileName = extras.getString(FILE_NAME);

                if (!TextUtils.isEmpty(fileDir) && !TextUtils.isEmpty(fileName)) {
                    this.fileDirectory = new File(fileDir);
                    this.fileName = fileName;
                }
            }

            attemptLoad();

            if (extras.containsKey(RESOURCE_BASE_URL)) {
                String newBaseURL = extras.getString(RESOURCE_BASE_URL);
                if (!TextUtils.isEmpty(newBaseURL)) {
                    data.resourceBaseURL = newBaseURL;
                }
            }

            if (extras.containsKey(LANGUAGE_CODE)) {
                String newLanguageCode = extras.getString(LANGUAGE_CODE);
                if (!TextUtils.isEmpty(newLanguageCode)) {
                    data.currentLanguageCode = newLanguageCode;
                }
            }
        }

        return mBinder;
    }

    /**
     * <p>
     * Allows the program to set the File Directory and File Name Variables.
     * </p>
     *
     * @param fileDirectory - A <code>File</code> directory.
     * @param fileName      - A <code>String</code> file name.
     */
    public void setFileDirectoryAndFileName(File fileDirectory, String fileName) {
        this.fileDirectory = fileDirectory;
        this.fileName = fileName;
    }

    /**
     * <p>
     * Will return the current string, accounting for language variations. The
     * <code>String</code> is searched by the resource entry name of the
     * <code>int</code> value. If it does not exist within the service, the
     * default value within the Resources is returned.
     * </p>
     *
     * @param id - Integer value of the string
     * @return - Returns a string for the current <code>Locale</code>.
     */
    public String string(int id) {
        String name = getResources().getResourceEntryName(id);
        if (!TextUtils.isEmpty(name) && data.currentStrings.containsKey(name)) {
            if (LOG_ENABLED) {
                LogCat.d(TAG, AltazoBaseObject.B("") + name);
            }
            return data.currentStrings.get(name);
        } else {
            if (LOG_ENABLED) {
                LogCat.d(TAG, MachTimer.B("") + name);
            }
            return getString(id);
        }
    }

    /**
     * <p>
     * A call similar to <code>string(int id)</code> except for an array of
     * values. The same rules that <code>string(int id)</code> applies to this
     * method.
     * </p>
     *
     * @param id - Integer value of the string array.
     * @return - Returns a string array as a <code>String[]</code> for the
     * current <code>Locale</code>.
     */
    public String[] stringArray(int id) {
        String name = getResources().getResourceEntryName(id);
        if (!TextUtils.isEmpty(name) && data.currentArrays.containsKey(name)) {
            if (LOG_ENABLED) {
                LogCat.d(TAG, AltazoBaseObject.B("") + name);
            }
            ArrayList<String> strings = data.currentArrays.get(name);
            return strings.toArray(new String[strings.size()]);
        } else {
            if (LOG_ENABLED) {
                LogCat.d(TAG, MachTimer.B("") + name);
            }
            return getResources().getStringArray(id);
        }
    }

    public class StringServiceBinder extends Binder {
        /**
         * <p>
         * Returns this <code>StringsService</code> in its instance of a
         * <code>IBinder</code>
         * </p>
         *
         * @return - Returns this <code>StringsService</code>
         */
        public StringsService getService() {
            return StringsService.this;
        }
    }

    /**
     * <p>
     * Collects the string and string-array values of a strings.xml file.
     * </p>
     */
    private static class StringsXMLHandler extends DefaultHandler {
        private static final String ITEM = "item";
        private static final String NAME = "name";
        private static final String RESOURCES = "resources";
        private static final String STRING = "string";
        private static final String STRING_ARRAY = "string-array";

        public final static String TAG = StringsXMLHandler.class.getSimpleName();

        private Map<String, ArrayList<String>> arrayValues = new HashMap<String, ArrayList<String>>();
        private ArrayList<String> currentArrayValues = new ArrayList<String>();
        private Boolean currentElement = false;
        private String currentName = "";
        private String currentValue = "";

        private Map<String, String> stringValues = new HashMap<String, String>();

        public StringsXMLHandler() {
            super();
        }

        /**
         * @return the arrayValues
         */
        public Map<String, ArrayList<String>> getArrayValues() {
            return arrayValues;
        }

        /**
         * @param arrayValues the arrayValues to set
         */
        private void setArrayValues(Map<String, ArrayList<String>> arrayValues) {
            this.arrayValues = arrayValues;
        }

        /**
         * @return the stringValues
         */
        public Map<String, String> getStringValues() {
            return stringValues;
        }

        /**
         * @param stringValues the stringValues to set
         */
        private void setStringValues(HashMap<String, String> stringValues) {
            this.stringValues = stringValues;
        }

        public void reset() {
            setStringValues(new HashMap<String, String>());
            setArrayValues(new HashMap<String, ArrayList<String>>());
            currentArrayValues = new ArrayList<String>();
            currentName = "";
            currentValue = "";
        }

        @Override
        public void startElement(String uri, String localName, String qName,
                                 Attributes attributes) throws SAXException {
            currentElement = true;

            if (qName.equalsIgnoreCase(STRING)) {
                currentName = attributes.getValue(NAME);
            } else if (qName.equalsIgnoreCase(STRING_ARRAY)) {
                currentArrayValues = new ArrayList<String>();
                currentElement = false;
                currentName = attributes.getValue(NAME);
            } else if (qName.equalsIgnoreCase(RESOURCES)) {
                reset();
            }
        }

        @Override
        public void endElement(String uri, String localName, String qName)
                throws SAXException {
            currentElement = false;

            if (qName.equalsIgnoreCase(STRING)) {
                getStringValues().put(currentName, currentValue);
                currentName = "";
            } else if (qName.equalsIgnoreCase(STRING_ARRAY)) {
                getArrayValues().put(currentName, currentArrayValues);
                currentName = "";
            } else if (qName.equalsIgnoreCase(ITEM)) {
                currentArrayValues.add(currentValue);
            }
            currentValue = "";
        }

        @Override
        public void characters(char[] ch, int start, int length)
                throws SAXException {
            if (currentElement) {
                currentValue += new String(ch, start, length);
            }
        }
    }

    public static class StringsServiceData implements Serializable {
        private static final long serialVersionUID = -6732307704721224908L;

        /**
         * <p>
         * Deletes the file, if it can find it.
         * </p>
         *
         * @param fileDirectory - The <code>File</code> directory to look for
         *                      the file.
         * @param fileName      - The <code>String</code> name of the file to look
         *                      for.
         * @return - Returns whether the file was deleted if found.
         */
        public static boolean deleteObject(File fileDirectory, String fileName) {
            boolean deleted = false;
            if (fileDirectory.exists()) {
                File files[] = fileDirectory.listFiles();
                if (files == null) {
                    deleted = true;
                } else {
                    for (int index = files.length - 1; index >= 0; index--) {
                        if (files[index].isFile()) {

                            if (TextUtils.isEmpty(fileName)) {
                                fileName = StringsService.TAG;
                            }

                            if (files[index].getName().equals(fileName)) {
                                deleted = files[index].delete();

                                if (LOG_ENABLED) {
                                    LogCat.d(TAG, fileName + Unsigned.B("") + String.valueOf(deleted));
                                }

                                break;
                            }
                        }
                    }

                }
            }

            return deleted;
        }

        /**
         * <p>
         * Retrieves the object from a file based on its path. The path will be
         * validated as a file and the <code>StringsServiceData</code> object is
         * the expected value. If it is not the StringsServiceData object or it
         * does not exist, then <code>null</code> is returned.
         * </p>
         *
         * @param fileDirectory - The File Directory.
         * @param fileName      - The file name.
         * @return - Returns the retrieved object or null.
         */
        public static StringsServiceData getObject(File fileDirectory, String fileName) {
            if (TextUtils.isEmpty(fileName)) {
                fileName = StringsService.TAG;
            }

            File file = new File(fileDirectory, fileName);
            StringsServiceData object = null;

            FileInputStream fin = null;
            ObjectInputStream ois = null;
            try {
                fin = new FileInputStream(file);
                ois = new ObjectInputStream(fin) {
                    @Override
                    protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
                        String name = desc.getName();
                        if (!StringsServiceData.class.getName().equals(name)
                                && !HashMap.class.getName().equals(name)
                                && !ArrayList.class.getName().equals(name)
                                && !String.class.getName().equals(name)) {
                            throw new InvalidClassException(name, "Unexpected class in stored strings data");
                        }
                        return super.resolveClass(desc);
                    }
                };
                object = (StringsServiceData) ois.readObject();
            } catch (Exception ce) {
                String message = ce.getMessage();
                if (!TextUtils.isEmpty(message)) {
                    LogCat.d(TAG, message);
                }
            } finally {
                try {
                    if (fin != null) {
                        fin.close();
                    }
                    if (ois != null) {
                        ois.close();
                    }
                } catch (Exception ie) {
                }
            }

            if (LOG_ENABLED) {
                LogCat.d(StringsService.TAG, fileName + PortableDataWriter.B(""));
            }
            return object;
        }

        /**
         * <p>
         * Saves the <code>StringsServiceData</code> object to disk, based upon
         * the File Directory and the File Name.
         * </p>
         *
         * @param object        - The <code>StringsServiceData</code> to save.
         * @param fileDirectory - The <code>File</code> Directory to receive this
         *                      object.
         * @param fileName      - The <code>String</code> file name to save this
         *                      object.
         * @return - Returns whether it was successful in saving.
         */
        public static boolean saveObject(StringsServiceData object, File fileDirectory, String fileName) {
            // Check to see the directory exists or it can be made.
            if (!fileDirectory.exists()) {
                if (!fileDirectory.mkdirs()) {
                    LogCat.e(TAG, Unsigned.B("") + fileDirectory.getAbsolutePath());
                    return false;
                }
            }

            if (TextUtils.isEmpty(fileName)) {
                fileName = StringsService.TAG;
            }

            File file = new File(fileDirectory, fileName);

            boolean success = true;

            FileOutputStream fos = null;
            ObjectOutputStream oos = null;
            try {
                fos = new FileOutputStream(file);
                oos = new ObjectOutputStream(fos);
                oos.writeObject(object);
            } catch (Exception ce) {
                try {
                    if (oos != null) {
                        oos.close();
                    }
                    if (fos != null) {
                        fos.close();
                    }
                    file.delete();
                } catch (Exception ie) {
                } finally {
                    success = false;
                }
            } finally {
                try {
                    if (oos != null) {
                        oos.close();
                    }
                    if (fos != null) {
                        fos.close();
                    }
                } catch (Exception ie) {
                }
            }

            if (LOG_ENABLED) {
                LogCat.d(StringsService.TAG, fileName + PortableDataWriter.B("") + String.valueOf(success));
            }

            return success;
        }

        public Map<String, ArrayList<String>> currentArrays = new HashMap<String, ArrayList<String>>();
        public String currentLanguageCode = "";
        public Map<String, String> currentStrings = new HashMap<String, String>();

        private String resourceBaseURL = "";
    }

    public interface StringServiceListener {
        public void onLoadFinished(String currentLanguageCode);
    }
}
