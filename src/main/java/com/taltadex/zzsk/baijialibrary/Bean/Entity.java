package com.taltadex.zzsk.baijialibrary.Bean;

/**
 * 所有实体的基类
 */
public class Entity {
}
