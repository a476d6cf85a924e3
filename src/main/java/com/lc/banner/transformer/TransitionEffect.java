/*
 * Enumerates named page-turn effect kinds as plain constants with no behavior attached.
 */
package com.lc.banner.transformer;

/**
 * 翻页动作种类
 */
public enum TransitionEffect {
    Default,
    Alpha,
    Rotate,
    Cube,
    Flip,
    Accordion,
    ZoomFade,
    Fade,
    ZoomCenter,
    ZoomStack,
    Stack,
    Depth,
    Zoom,
    ZoomOut,
    Parallax,
}
