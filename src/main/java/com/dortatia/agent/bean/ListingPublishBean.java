package com.dortatia.agent.bean;

public class ListingPublishBean {
}
