/*
 * Switches the app's locale using an integer type code. updateLanguage stores the code under
 * "language_type" and changes both the default locale and the application's resources at once.
 * attachBaseContext reads the stored code back so each page can wrap its base context in a
 * configuration with that locale. Both go through getLocale, which maps 2, 3, 11 and 12 to their
 * locales and sends every other code, 1 included, to English.
 */
package com.dortatia.agent.language;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.dortatia.agent.base.App;
import com.dortatia.agent.utils.SharedPreferencesUtil;

import java.util.Locale;

/**
 * 切换 App 语言。type：1 英文，2 中文，3 日文，11 泰文，12 阿拉伯文。
 */
public class MultiLanguageUtil {
    private static final MultiLanguageUtil INSTANCE = new MultiLanguageUtil();

    public static MultiLanguageUtil getInstance() {
        return INSTANCE;
    }

    public void updateLanguage(int type) {
        SharedPreferencesUtil.putData("language_type", type);
        Locale locale = getLocale(type);
        Locale.setDefault(locale);
        Resources resources = App.getInstance().getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    /**
     * 页面用所选语言的资源
     */
    public static Context attachBaseContext(Context context) {
        if (App.getInstance() == null) {
            return context;
        }
        // 0 is the fallback when nothing is stored, meaning no language was chosen, so the context
        // keeps the system locale.
        int type = (Integer) SharedPreferencesUtil.getData("language_type", 0);
        if (type == 0) {
            return context;
        }
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(getLocale(type));
        return context.createConfigurationContext(configuration);
    }

    private static Locale getLocale(int type) {
        switch (type) {
            case 2:
                return Locale.SIMPLIFIED_CHINESE;
            case 3:
                return Locale.JAPANESE;
            case 11:
                return new Locale("th");
            case 12:
                return new Locale("ar");
            default:
                return Locale.ENGLISH;
        }
    }
}
