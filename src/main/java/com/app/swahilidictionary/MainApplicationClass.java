/*
 * Application singleton that sets up shared services when the process starts and speaks text aloud
 * through Android's TextToSpeech. The constructor records the instance and loads the native
 * library whose three methods supply the base URLs that onCreate hands to ApiClient.config.
 * onCreate also builds the DictionaryDatabaseHelper, which is held in a Kotlin not-null delegate
 * and reached through getDbHelper and setDbHelper. It then starts the TTS engine, which reports
 * back through onInit. Other code reaches the object through getInstance, or through
 * Companion.requireInstance when it should fail at once if the instance is not yet set.
 */
package com.app.swahilidictionary;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.speech.tts.TextToSpeech;
import android.util.Log;

import com.app.swahilidictionary.api.ApiClient;
import com.app.swahilidictionary.customads.AdConfig;
import com.app.swahilidictionary.customads.AdHelper;
import com.app.swahilidictionary.customads.DebugLog;
import com.app.swahilidictionary.yoruba_utils.AdsManager;
import com.app.swahilidictionary.yoruba_utils.AppOpenManager;
import com.app.swahilidictionary.yoruba_utils.OneSignalNotificationHandler;
import com.app.swahilidictionary.yoruba_utils.DictionaryDatabaseHelper;
import com.appnext.base.Appnext;
import com.facebook.FacebookSdk;
import com.facebook.stetho.Stetho;
import com.onesignal.OneSignal;

import java.util.Locale;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.Delegates;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

public final class MainApplicationClass extends Application implements TextToSpeech.OnInitListener {

    /**
     * Set in the constructor, so it stays null until Android creates the Application object;
     * getInstance returns it as it is, null included.
     */
    private static MainApplicationClass instance;

    /**
     * Kotlin property references passed to the delegate as the identity of each property; index 0
     * belongs to dbHelper, and the getter and setter read that slot by position.
     */
    static final KProperty[] propertyDelegates;

    public static final Companion Companion;

    public MainApplicationClass() {
        instance = this;
        System.loadLibrary("native-lib");
    }

    public static final MainApplicationClass getInstance() {
        return instance;
    }

    private TextToSpeech tts;

    /**
     * Reading it before setDbHelper has been called throws IllegalStateException; onCreate sets it
     * early so later steps and other components find a value.
     */
    private final ReadWriteProperty dbHelperDelegate = Delegates.INSTANCE.notNull();

    public DictionaryDatabaseHelper getDbHelper() {
        return (DictionaryDatabaseHelper) dbHelperDelegate.getValue(this, propertyDelegates[0]);
    }

    public void setDbHelper(DictionaryDatabaseHelper dbHelper) {
        dbHelperDelegate.setValue(this, propertyDelegates[0], dbHelper);
    }

    // property references used by the delegated properties
    static {
        // The references are built in a fixed order because the accessors index the array by
        // position, and the array is filled before Companion is created.
        KProperty[] properties = new KProperty[3];
        MutablePropertyReference1Impl mutablePropertyReference1Impl = new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(MainApplicationClass.class), "dbHelper", "getDbHelper()Lcom/app/swahilidictionary/yoruba_utils/DictionaryDatabaseHelper;");
        Reflection.mutableProperty1(mutablePropertyReference1Impl);
        properties[0] = mutablePropertyReference1Impl;
        MutablePropertyReference1Impl mutablePropertyReference1Impl2 = new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(MainApplicationClass.class), "db", "getDb()Landroid/database/sqlite/SQLiteDatabase;");
        Reflection.mutableProperty1(mutablePropertyReference1Impl2);
        properties[1] = mutablePropertyReference1Impl2;
        MutablePropertyReference1Impl mutablePropertyReference1Impl3 = new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(MainApplicationClass.class), "database", "getDatabase()Lcom/facebook/stetho/inspector/protocol/module/Database;");
        Reflection.mutableProperty1(mutablePropertyReference1Impl3);
        properties[2] = mutablePropertyReference1Impl3;
        propertyDelegates = properties;
        Companion = new Companion(null);
        System.loadLibrary("native-lib");
    }

    /**
     * These three are implemented in native-lib, so that library must be loaded before any of them
     * is called; the static block loads it first.
     */
    public final native String BaseUrlADS();

    public final native String BaseUrlGOOGLE();

    public final native String BaseUrlGOOGLEPath();

    @Override
    public void onInit(int status) {
        // On success the engine's language is set to US English. A missing or unsupported language
        // is only logged, so speak can still be called afterwards.
        if (status == TextToSpeech.SUCCESS) {
            int result = tts.setLanguage(Locale.US);
            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Log.e("TTS", "The Language specified is not supported!");
            }
            return;
        }
        Log.e("TTS", "Initilization Failed!");
    }

    /**
     * Below API 21 nothing is spoken, because the four-argument speak call only exists from that
     * level. Each call resets the engine's language to the tag "hin", replacing the locale that
     * onInit chose.
     */
    public final void speak(String msg) {
        Log.e("speak", "=>" + msg);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // tts is null if its construction failed in onCreate, so both engine calls are
            // guarded.
            if (tts != null) {
                tts.setLanguage(Locale.forLanguageTag("hin"));
            }
            if (tts != null) {
                // Speech still pending is dropped.
                tts.speak(msg, TextToSpeech.QUEUE_FLUSH, null, "");
            }
            Log.e("speak", "IN=>" + msg);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Stetho.initializeWithDefaults(this);
        AdConfig.init(this);
        AdHelper.initialize();
        // Set before the later steps so anything started below that reads getDbHelper finds a
        // value.
        setDbHelper(new DictionaryDatabaseHelper(this));
        Appnext.init(this);
        // The three native URLs must be in ApiClient.config before the log line below reads two of
        // them back.
        ApiClient.config.setAdsBaseUrl(BaseUrlADS());
        ApiClient.config.setGoogleBaseUrl(BaseUrlGOOGLE());
        ApiClient.config.setGooglePath(BaseUrlGOOGLEPath());
        new AppOpenManager(this);
        DebugLog.log("data", "::" + ApiClient.config.getGoogleBaseUrl() + " :: " + ApiClient.config.getGooglePath());
        new AdsManager(new Activity());
        // A failure here is caught so startup continues; tts then stays null and speak does
        // nothing. The Application itself is the OnInitListener, so onInit runs once the engine is
        // ready.
        try {
            tts = new TextToSpeech(this, this);
        } catch (Exception frr) {
            frr.printStackTrace();
        }
        // Facebook and OneSignal share one try block, so an exception in any Facebook step also
        // skips the whole OneSignal setup.
        try {
            FacebookSdk.setAutoInitEnabled(true);
            FacebookSdk.fullyInitialize();
            Log.d("AppLog", "key:" + FacebookSdk.getApplicationSignature(this));
            OneSignal.Builder initOneSignalNotification = OneSignal.startInit(this);
            initOneSignalNotification.setNotificationOpenedHandler(new OneSignalNotificationHandler(this));
            initOneSignalNotification.a(false);
            initOneSignalNotification.init();
        } catch (Exception frr) {
            frr.printStackTrace();
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Unlike getInstance, this throws NullPointerException instead of returning null when no
         * instance has been recorded yet.
         */
        public final MainApplicationClass requireInstance() {
            MainApplicationClass application = MainApplicationClass.getInstance();
            if (application == null) {
                throw new NullPointerException();
            }
            return application;
        }
    }
}
