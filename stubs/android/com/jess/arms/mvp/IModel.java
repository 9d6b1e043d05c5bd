// Stand-in for MVPArms' IModel (library not served): marker for the data side of a screen.
package com.jess.arms.mvp;

public interface IModel {
}
