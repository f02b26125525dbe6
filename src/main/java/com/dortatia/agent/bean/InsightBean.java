package com.dortatia.agent.bean;

public class InsightBean {
}
