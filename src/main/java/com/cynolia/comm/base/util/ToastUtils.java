package com.cynolia.comm.base.util;

/**
 * The same toasts as com.cynolia.comm.base.utils.ToastUtils, reached under this package's name.
 */
public class ToastUtils extends com.cynolia.comm.base.utils.ToastUtils {
}
