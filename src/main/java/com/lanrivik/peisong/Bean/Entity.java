/*
 * Declares an empty class with no fields and only Java's implicit constructor.
 */
package com.lanrivik.peisong.Bean;

public class Entity {
}
