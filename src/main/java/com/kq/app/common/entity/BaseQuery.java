package com.kq.app.common.entity;

import java.io.Serializable;

/**
 * Base of the query objects that the loaders post as the JSON body of a request.
 */
public class BaseQuery implements Serializable {
}
