package com.ky.syntask.protocol.data.mode;

import java.io.Serializable;

/**
 * The base of every data class, Serializable so that items travel in intents.
 */
public class BaseData implements Serializable {
}
