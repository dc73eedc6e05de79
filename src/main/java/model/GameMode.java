package model;

/** Simple uses the first three level templates, Combined all of them. */
public enum GameMode { SIMPLE, COMBINED }
