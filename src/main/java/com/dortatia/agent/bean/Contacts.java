/*
 * Models one contact-list entry whose index header is worked out lazily from pinyin and cached in
 * the public header field.
 */
package com.dortatia.agent.bean;

import android.text.TextUtils;

public class Contacts {
	public String name;
	public String pinyin;
	public String header;
	public int resId;
	public String language;
	public String local;
    public boolean top = false;

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getLocal() {
        return local;
    }

    public void setLocal(String local) {
        this.local = local;
    }

    /**
     * A non-null header is returned as cached. Otherwise: null for empty or digit-led pinyin, ""
     * for "recommend", " " for "location", else the uppercased first letter, or "#" outside A-Z
     * (e.g. "li" gives "L", "_x" gives "#"). Null is never cached, so it is recomputed. A cached
     * header ignores later pinyin changes.
     */
    public String getHeader() {
		if (header != null){
			return header;
		}

		if (TextUtils.isEmpty(pinyin) || Character.isDigit(pinyin.charAt(0))){
            header = null;
        }else if (pinyin.equals("recommend")){
			header = "";
		}
        else if (pinyin.equals("location")){
            header = " ";
        }
        else{
			header = pinyin.substring(0, 1).toUpperCase();
			char c = header.charAt(0);
			if(c < 'A' || c > 'Z'){
				header = "#";
			}
		}

		return header;
	}
}
