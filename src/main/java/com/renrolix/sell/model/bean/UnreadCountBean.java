package com.renrolix.sell.model.bean;

public class UnreadCountBean {
}
