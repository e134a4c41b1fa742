package com.meldevo.trunk.aidl;

import com.meldevo.trunk.model.MusicInfo;

interface IMediaService {
    boolean play(int pos);
    boolean pause();
    int position();
    int duration();
    int getPlayState();
    void getMusicList(out List<MusicInfo> musicList);
    MusicInfo getCurMusic();
    void refreshMusicList(in List<MusicInfo> musicList);
    void sendPlayStateBrocast();
    void exit();
    void playexit();
}
