/*
 * Holds the server's base address as an interface constant.
 */
package com.eldatia.student.mvp.model.api;

/**
 * 存放与Api有关的东西,如请求地址
 */
public interface Api {
    String APP_DOMAIN = "https://www.app-server.example:8080/app/webapp/";
}
