package com.meldevo.trunk.model;

parcelable MusicInfo;
