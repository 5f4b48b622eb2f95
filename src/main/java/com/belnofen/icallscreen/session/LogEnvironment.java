package com.belnofen.icallscreen.session;

/**
 * Represents the environment from which the logs were captured.
 */
public enum LogEnvironment implements com.google.firebase.encoders.proto.ProtoEnum {
  LOG_ENVIRONMENT_UNKNOWN(0),
  LOG_ENVIRONMENT_AUTOPUSH(1),
  LOG_ENVIRONMENT_STAGING(2),
  LOG_ENVIRONMENT_PROD(3);

  public final int value;

  /**
   * Returns the code fixed per constant, so reordering the constants does not change it.
   */
  @Override
  public final int getNumber() {
    return this.value;
  }

  private LogEnvironment(int value) {
    this.value = value;
  }
}
