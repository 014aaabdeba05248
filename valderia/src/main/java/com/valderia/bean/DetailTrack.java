package com.valderia.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DetailTrack implements Serializable {
}
