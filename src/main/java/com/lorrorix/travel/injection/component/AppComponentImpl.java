/*
 * An empty final class that implements LogTarget and adds no members.
 */
package com.lorrorix.travel.injection.component;

import com.lorrorix.travel.message.LogTarget;

public final class AppComponentImpl implements LogTarget {}
