/*
 * Builds the Retrofit client that calls the translate service, with the base URL and path read
 * from the shared Config at call time. getApi reuses one Retrofit until Config's Google base URL
 * changes, then wraps a fresh TranslateService in an Api. Api.translate fills the @Url path from
 * Config on each call, so both settings must be set before the first request.
 */
package com.app.swahilidictionary.api;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * The translate service client. Its URLs are set at start-up from the native settings.
 */
public final class ApiClient {

    public static final Config config = new Config();

    private static Retrofit retrofit;

    private ApiClient() {
    }

    // Rebuilt only when the base URL changes. Callbacks run on the main thread.
    public static synchronized Api getApi() {
        String baseUrl = config.getGoogleBaseUrl();
        // The cached instance is compared by its normalised URL string; Retrofit rejects a null
        // base URL and one that does not end in '/', so Config must hold a valid one first.
        if (retrofit == null || !retrofit.baseUrl().toString().equals(baseUrl)) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .build();
        }
        // A new Api wrapper is made on each call; only the Retrofit instance is cached.
        return new Api(retrofit.create(TranslateService.class));
    }

    interface TranslateService {
        @GET
        Call<JsonElement> translate(@Url String path, @Query("sl") String sourceLang, @Query("tl") String targetLang, @Query("q") String text);
    }

    public static final class Api {
        private final TranslateService service;

        Api(TranslateService service) {
            this.service = service;
        }

        // The reply is [[["translation","source",...],...],...].
        public Call<JsonElement> translate(String sourceLang, String targetLang, String text) {
            return service.translate(config.getGooglePath(), sourceLang, targetLang, text);
        }
    }

    public static final class Config {
        private String adsBaseUrl;
        private String googleBaseUrl;
        private String googlePath;

        public String getAdsBaseUrl() {
            return adsBaseUrl;
        }

        public void setAdsBaseUrl(String adsBaseUrl) {
            this.adsBaseUrl = adsBaseUrl;
        }

        public String getGoogleBaseUrl() {
            return googleBaseUrl;
        }

        public void setGoogleBaseUrl(String googleBaseUrl) {
            this.googleBaseUrl = googleBaseUrl;
        }

        public String getGooglePath() {
            return googlePath;
        }

        public void setGooglePath(String googlePath) {
            this.googlePath = googlePath;
        }
    }
}
