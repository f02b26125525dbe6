/*
 * Holds the API base URL and a default token as compile-time String constants.
 */
package com.dortatia.agent.constant;

public interface ServiceConstants {

     String BASE_URL = "https://api.example/api/";

    String DEFAULT_TOKEN = "";

}
