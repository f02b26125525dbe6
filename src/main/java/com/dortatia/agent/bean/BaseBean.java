/*
 * Empty base type that only adds Serializable; declares nothing else.
 */
package com.dortatia.agent.bean;

import java.io.Serializable;

public class BaseBean implements Serializable {
}
