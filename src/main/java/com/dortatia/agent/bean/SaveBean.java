package com.dortatia.agent.bean;

public class SaveBean {
}
