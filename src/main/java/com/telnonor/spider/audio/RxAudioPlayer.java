package com.telnonor.spider.audio;

/**
 * The one voice player, as {@link com.telnonor.spider.common.audio.RxAudioPlayer}: getInstance
 * gives the same player.
 */
public class RxAudioPlayer extends com.telnonor.spider.common.audio.RxAudioPlayer {
}
